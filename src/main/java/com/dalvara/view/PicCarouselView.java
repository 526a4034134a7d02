package com.dalvara.view;

/**
 * Holds only a click callback that receives a page position.
 */
public class PicCarouselView {
    public interface MyPageOnClickListener {
        void click(int position);
    }
}
