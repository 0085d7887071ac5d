// Stand-in for Cronet's internal interface FileChannelProvider (of UploadDataProviders, not served here): only the
// members the merged code in app/util/MultiRoleHandler.kt uses: opens the channel an upload body is read from.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface FileChannelProvider {
    FileChannel getChannel() throws IOException;
}
