package com.jalviria.vehicle;

import android.graphics.Bitmap;

// Shows the bitmap in the owner's image view, if there is one
final class BitmapDisplayTask implements Runnable {
   private GetVideoThreadGK owner;
   private final Bitmap bitmap;

   BitmapDisplayTask (GetVideoThreadGK thread, Bitmap bitmap) {
      this.owner = thread;
      this.bitmap = bitmap;
      return;
   }

   @Override
   public final void run () {
      if (owner.imageView != null) {
         owner.imageView.setImageBitmap(bitmap);
      }
      return;
   }
}
