/*
 * Watches a directory tree by placing one SingleFileObserver on every directory found under the
 * root at start time and funnelling their events into onEvent with full paths. onEvent ignores
 * paths with temporary-looking markers. For created or moved-in files, it posts a new-file
 * notification for document and image names, or a screenshot notification for screenshot images,
 * using the worker's context. startWatching and stopWatching build and tear down the observer
 * list, and a non-null list marks the tree as being watched.
 */
package com.nlbn.ads.worker;

import android.content.Context;
import android.os.FileObserver;
import android.util.Log;

import com.nlbn.ads.notification.NotificationHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Stack;


public class RecursiveFileObserver extends FileObserver {
    /**
     * A marker type with no methods; onEvent casts the listener back to WorkerEventListener to
     * reach its worker.
     */
    public interface IOnEvent {
    }

    public final String path;
    public final int mask;

    public final IOnEvent listener;
    public ArrayList<SingleFileObserver> observers;

    public RecursiveFileObserver(String p, WorkerEventListener l) {
        // Only the per-directory observers are started, because startWatching is overridden
        // without calling the superclass, so this root observer itself reports no events.
        super(p, ALL_EVENTS);
        this.path = p;
        this.mask = ALL_EVENTS;
        this.listener = l;
    }

    @Override
    public final void onEvent(int event, String path) {
        if (listener != null) {
            FileObserverWorker worker = (FileObserverWorker) ((WorkerEventListener) listener).worker;
            // The skip below tests the whole path, so any file under a folder whose name contains
            // "temp" or "tmp" is skipped too.
            Log.e("NEW FILE", path);
            // Check luu spam? ve khong hien thi noti
            if (path.contains("pending") || path.contains("tmp") || path.contains("temp")) {
                return;
            }
            // Both event tests below use equality, so an event value with other bits set besides
            // CREATE or MOVED_TO falls through every branch.
            Context context = worker.context;
            // Xu ly su kien tao file moi
            if (event == FileObserver.CREATE || event == FileObserver.MOVED_TO) {
                String fileName = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
                // The suffix test has no dot and works on the lower-cased name, so "Report.PDF"
                // matches.
                if (fileName.endsWith("doc") || fileName.endsWith("docx") || fileName.endsWith("ppt") ||
                        fileName.endsWith("pptx") || fileName.endsWith("xls") || fileName.endsWith("xlsx") ||
                        fileName.endsWith("pdf") || fileName.endsWith("txt")) {
                    NotificationHelper.getInstance().showNewFileDownloadedNotification(context, path);
                    return;
                }
                // This check is case sensitive: "a.jpg" matches but "a.JPG" does not. With no dot
                // in the path, the whole path is compared. Screenshots are left to the check below.
                String fileExtension = path.substring(path.lastIndexOf('.') + 1);
                if ((fileExtension.equals("png") || fileExtension.equals("jpg") || fileExtension.equals("jpeg")) && !fileName.contains("screenshot")) {
                    NotificationHelper.getInstance().showNewFileDownloadedNotification(context, path);
                    return;
                }
            }
            // For example, "/sdcard/Pictures/Screenshot_1.png" skips the image branch above
            // because its lower-cased name contains "screenshot", then posts the screenshot
            // notification here.
            if (event == FileObserver.CREATE || event == FileObserver.MOVED_TO) {
                if (path.substring(path.lastIndexOf('.') + 1).equals("png") ||
                        path.substring(path.lastIndexOf('.') + 1).equals("jpg") ||
                        path.substring(path.lastIndexOf('.') + 1).equals("jpeg")) {
                    String extractPath = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
                    if (extractPath.contains("screenshots") || extractPath.contains("screenshot")) {
                        NotificationHelper.getInstance().showNewScreenshotNotification(context, path);
                    }
                }
            }
        }
    }

    @Override
    public final void startWatching() {
        Log.e("CHECK_WORK", "startWatching");
        try {
            if (observers != null) {
                // A second call while watching does nothing, and the tree is rescanned only after
                // stopWatching sets the list back to null.
                return;
            }

            observers = new ArrayList<>();
            Stack<String> stack = new Stack<String>();
            stack.push(path);

            // This is a depth-first scan with an explicit stack; the root is pushed first, so it
            // always gets an observer.
            while (!stack.isEmpty()) {
                String parent = stack.pop();
                observers.add(new SingleFileObserver(parent, mask));
                File path = new File(parent);
                File[] files = path.listFiles();
                // An unreadable directory keeps its observer but contributes no children.
                if (files == null) continue;
                for (File file : files) {
                    if (file.isDirectory() && !file.getName().equals(".") && !file.getName().equals("..")) {
                        stack.push(file.getAbsolutePath());
                    }
                }
            }
            // Observers start only after the whole tree is listed. Any exception is ignored by the
            // empty catch, and observers keeps whatever was added before it.
            for (SingleFileObserver observer : observers) {
                observer.startWatching();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void stopWatching() {
        try {
            if (observers == null) {
                return;
            }

            for (SingleFileObserver observer : observers) {
                observer.stopWatching();
            }

            // Setting the list to null lets a later startWatching rebuild it.
            observers.clear();
            observers = null;
        } catch (Exception e) {
        }
    }

    public class SingleFileObserver extends FileObserver {
        public final String path;

        public SingleFileObserver(String s, int i) {
            super(s, i);
            this.path = s;
        }

        @Override
        public final void onEvent(int i, String p) {
            // p is relative to this observer's directory, so joining gives a full path; for
            // example, "/sdcard/Download" and "a.pdf" give "/sdcard/Download/a.pdf".
            String newPath = path + "/" + p;
            RecursiveFileObserver.this.onEvent(i, newPath);
        }
    }
}
