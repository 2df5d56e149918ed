package cn.cyrivo.ancientart_android.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomePagePreWpAdapterSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;//间距
    private boolean hasHeader;
    //这里的spacing接受到了一个有符号行数据。
    public HomePagePreWpAdapterSpaceItemDecoration(int spacing, boolean hasHeader) {
        this.spacing = spacing;
        this.hasHeader=hasHeader;
    }


    /**
     * @param outRect Rect to receive the output.
     * @param view  The child view to decorate
     * @param parent RecyclerView this ItemDecoration is decorating
     * @param state  The current state of RecyclerView
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;//相对左边的距离，就类似于考虑Margin属性一样。[属于朝屏幕左边的间距]
        outRect.top = spacing;//相对上边的距离，就类似于考虑Margin属性一样。[属于朝屏幕上边的间距]


        // A negative spacing switches to plain two-column offsets counted from position 0. Even
        // positions get no left offset, odd ones get |spacing|, and all get |spacing| on top.
        if(spacing<0){
            outRect.top = Math.abs(spacing);//此处显示一个top margin
            if (parent.getChildLayoutPosition(view) % 2 == 0) {//以两列排列为例，偶数图片
                outRect.left=0;
            }else {
                outRect.left = Math.abs(spacing);
            }

        }else{
            // With a header, positions 0 and 1 (banner and hot title) get no offset. Body counting
            // then restarts at 0: position 2 gets left 0, position 3 gets left spacing.
            if (parent.getChildLayoutPosition(view) < (hasHeader?2:0)) {//头部的两个item
                outRect.left = 0;
                outRect.top=0;
            } else {
                if ((parent.getChildLayoutPosition(view)-(hasHeader?2:0)) % 2 == 0) {//以两列排列为例，去掉头部后的偶数位置
                   outRect.left = 0;
                }
            }
        }

    }
}
