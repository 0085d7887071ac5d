package app.time;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Reads the realtime connection's response stream: each message is a JSON object that may span
 * several lines; every complete message goes to the listener.
 */
public class ResponseHandler {
    /** Told each complete message. */
    public interface MessageListener {
        void onMessage(String message);
    }

    public final HttpURLConnection connection;
    private final MessageListener listener;

    public ResponseHandler(HttpURLConnection connection, MessageListener listener) {
        this.connection = connection;
        this.listener = listener;
    }

    public void handleStream(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        StringBuilder message = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            message.append(line);
            // A message is complete when its closing brace ends the line.
            if (line.endsWith("}")) {
                int start = message.indexOf("{");
                if (start >= 0 && listener != null) {
                    listener.onMessage(message.substring(start));
                }
                message.setLength(0);
            }
        }
    }
}
