/*
 * OssManager.listFiles hands its file list, or null, to onResult.
 */
package com.alvalor.mnji.ani.util.oss;

/**
 * Called once with the result, on the thread that did the work (null when it failed).
 */
public interface OssCallback<T> {
    void onResult(T result);
}
