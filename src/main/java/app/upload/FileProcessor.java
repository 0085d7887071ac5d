/*
 * Turns a File into a File result delivered through a Kotlin Continuation.
 */
package app.upload;

import kotlin.coroutines.Continuation;

import java.io.File;

public interface FileProcessor {
    Object process(File file, Continuation<? super File> continuation);
}
