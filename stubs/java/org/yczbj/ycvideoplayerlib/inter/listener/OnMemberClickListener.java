// Stand-in for YCVideoPlayer's OnMemberClickListener (org.yczbj.ycvideoplayerlib), which no registry serves.
package org.yczbj.ycvideoplayerlib.inter.listener;

/** Told when the member / buy button over a finished trial is clicked. */
public interface OnMemberClickListener {
    void onClick();
}
