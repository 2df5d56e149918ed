/*
 * Scales, shifts and fades a page according to its position relative to the centre. Position 0 is
 * fully in view, and -1 or 1 is one page off to either side; beyond that range the page is hidden.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.view.View;

public class PageTransformer {
   private static final float ALPHA_FACTOR = 0.5F;
   private static final float MIN_SCALE = 0.85F;

   public void transformPage(View page, float position) {
      int width = page.getWidth();
      int height = page.getHeight();
      if(position < -1.0F) {
         page.setAlpha(0.0F);
      } else if(position <= 1.0F) {
         // Example: position 0.1 gives scale 0.9 and alpha (0.9-0.85)/0.15*0.5+0.5, about 0.67.
         // From |position| 0.15 outward, scale stays at 0.85 and alpha stays at 0.5.
         float scale = Math.max(0.85F, 1.0F - Math.abs(position));
         float verticalMargin = (1.0F - scale) * (float)height / 2.0F;
         float horizontalMargin = (float)width * (1.0F - scale) / 2.0F;
         if(position < 0.0F) {
            page.setTranslationX(horizontalMargin - verticalMargin / 2.0F);
         } else {
            page.setTranslationX(-horizontalMargin + verticalMargin / 2.0F);
         }

         page.setScaleX(scale);
         page.setScaleY(scale);
         page.setAlpha((scale - 0.85F) / 0.14999998F * 0.5F + 0.5F);
      } else {
         page.setAlpha(0.0F);
      }

   }
}
