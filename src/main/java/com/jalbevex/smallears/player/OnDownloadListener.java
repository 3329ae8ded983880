/*
 * Callback contract for a file download: it reports the finished file, integer progress updates,
 * or the exception that ended it.
 */
package com.jalbevex.smallears.player;

import java.io.File;

public interface OnDownloadListener {
    /**
     * 下载成功
     */
    void onDownloadSuccess(File file);

    /**
     * @param progress 下载进度
     */
    void onDownloading(int progress);

    /**
     * 下载失败
     */
    void onDownloadFailed(Exception e);
}
