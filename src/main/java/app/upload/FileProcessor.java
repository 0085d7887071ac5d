package app.upload;

import coroutines.context.Continuation2;

import java.io.File;

/**
 * Processes one file, with a continuation passed alongside it.
 */
public interface FileProcessor {
    Object process(File file, Continuation2 continuation);
}
