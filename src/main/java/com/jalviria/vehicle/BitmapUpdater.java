/*
 * Runnable that shows one bitmap in the image view held by a GetGKPlayBackThread; the view is read
 * only when run() executes, and the call is skipped if it is null.
 */
package com.jalviria.vehicle;

import android.graphics.Bitmap;

final class BitmapUpdater implements Runnable {
        private GetGKPlayBackThread thread;
        private final Bitmap bitmap;

        BitmapUpdater( GetGKPlayBackThread thread, Bitmap bitmap) {
        	this.thread = thread;
            this.bitmap = bitmap;
        }

        @Override
        public final void run() {
            if (thread.imageView != null) {
            	thread.imageView.setImageBitmap(bitmap);
            }
        }
    }
