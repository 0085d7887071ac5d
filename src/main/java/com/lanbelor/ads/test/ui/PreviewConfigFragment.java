/*
 * Shows the stored test config: the file path and a pretty-printed copy of its JSON content. Both
 * values are read from the same shared-preferences file that TestManagerImpl checks. The view tree
 * is built in code as a ScrollView around a vertical list of two coloured headers and two text
 * views. refreshContentView reloads both values; it runs once the view exists and again whenever
 * the activity asks for fresh content. It needs the fragment attached and onCreateView already
 * run, since it uses requireContext and the text view fields.
 */
package com.lanbelor.ads.test.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import com.google.gson.stream.JsonReader;

import com.google.gson.internal.Streams;

@SuppressLint("SetTextI18n")
public class PreviewConfigFragment extends Fragment {

    public static final String TAG = "PreviewConfigFragment";

    /**
     * Set only in onCreateView and null until then.
     */
    TextView mPathDes, mFileInfo, mFilePath, mInfoDes;

    LinearLayout mParent;

    private final int tvBgColor = Color.parseColor("#abc88b");

    ScrollView mViewContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewContainer = new ScrollView(getContext());
        mParent = new LinearLayout(getContext());
        mParent.setOrientation(LinearLayout.VERTICAL);
        mParent.setBackgroundColor(Color.WHITE);
        mPathDes = new TextView(getContext());
        mPathDes.setBackgroundColor(tvBgColor);
        mPathDes.setTextColor(Color.WHITE);
        mPathDes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mPathDes.setText("下面显示已选文件所在路径");
        mPathDes.setPadding(30, 30, 30, 30);
        mFilePath = new TextView(getContext());
        mFilePath.setPadding( 30, 30, 30, 30);
        mInfoDes = new TextView(getContext());
        mInfoDes.setBackgroundColor(tvBgColor);
        mInfoDes.setTextColor(Color.WHITE);
        mInfoDes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mInfoDes.setText("下面显示已选文件的具体配置内容");
        mInfoDes.setPadding(30, 30, 30, 30);
        mFileInfo = new TextView(getContext());
        mFileInfo.setPadding(30, 30, 30, 30);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the headers and the path wrap their height,
        // while the config text is given match-parent size.
        mParent.addView(mPathDes, new LinearLayout.LayoutParams(-1, -2));
        mParent.addView(mFilePath, new LinearLayout.LayoutParams(-1, -2));
        mParent.addView(mInfoDes, new LinearLayout.LayoutParams(-1, -2));
        mParent.addView(mFileInfo, new LinearLayout.LayoutParams(-1, -1));
        mViewContainer.addView(mParent, new LinearLayout.LayoutParams(-1, -1));
        return mViewContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filling the text here rather than in onCreateView means the fields exist before
        // refreshContentView touches them.
        refreshContentView();
    }

    public void refreshContentView() {
        Context context = requireContext();
        mFilePath.setText(context.getSharedPreferences("lib_ad_test_module_shared_pre", Context.MODE_PRIVATE).getString("test_config_json_path", ""));
        String json = context.getSharedPreferences("lib_ad_test_module_shared_pre", Context.MODE_PRIVATE).getString("test_config_content", "");
        // Stays empty unless every step below succeeds, so any failure leaves the content view
        // blank rather than showing raw or partial text.
        String prettyJson = "";
        try {
            // parse the whole content as a single JSON object
            StringReader reader = new StringReader(json);
            JsonElement element;
            try {
                JsonReader jsonReader = new JsonReader(reader);
                element = Streams.parse(jsonReader);
                // A value followed by more data, such as two objects back to back, is rejected
                // instead of silently dropping the tail.
                if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                // These wrappers only change the exception type; the outer catch absorbs all of
                // them.
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            // Valid JSON that is not an object, such as a top-level array, also ends with a blank
            // preview.
            if (!(element instanceof JsonObject)) {
                throw new IllegalStateException("Not a JSON Object: " + element);
            }
            // write it back out formatted
            GsonBuilder builder = new GsonBuilder();
            builder.setPrettyPrinting();
            Gson gson = builder.create();
            StringWriter writer = new StringWriter();
            try {
                // Writing through gson.newJsonWriter applies the pretty-printing setting, giving
                // indented output.
                gson.toJson((JsonObject) element, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            prettyJson = writer.toString();
        } catch (Exception e) {
        }
        mFileInfo.setText(prettyJson);
    }
}
