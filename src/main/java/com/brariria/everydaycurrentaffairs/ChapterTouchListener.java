/*
 * Turns single taps on RecyclerView rows into listener.onClick calls with the row's adapter
 * position. Events over a row go through a GestureDetector, which returns true only on the up
 * event of a single tap. Interception is never claimed, so scrolling and the rows' own touch
 * handling go on as usual.
 */
package com.brariria.everydaycurrentaffairs;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Detects taps on RecyclerView items and passes the tapped
 * position to a ChapterClickListener.
 */
public class ChapterTouchListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;
    public ChapterClickListener listener;

    public ChapterTouchListener(Context ctx, final RecyclerView recycleView, final ChapterClickListener listener) {
        this.listener = listener;

        // onSingleTapUp returning true is what makes gestureDetector.onTouchEvent report a tap;
        // other gestures return false and trigger nothing here.
        gestureDetector = new GestureDetector(ctx, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
            @Override
            public void onLongPress(MotionEvent e) {
                View view = recycleView.findChildViewUnder(e.getX(), e.getY());
                if (view != null && listener != null) {
                    RecyclerView.ViewHolder viewHolder = recycleView.getChildViewHolder(view);
                    int position = -1;
                    if (viewHolder != null) {
                        position = viewHolder.getAdapterPosition();
                    }
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // The child and listener checks run first, so the detector is fed only events that fall on
        // a row.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(childView);
            int position = -1;
            if (viewHolder != null) {
                // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) while adapter changes are
                // not yet laid out, and onClick still receives that value.
                position = viewHolder.getAdapterPosition();
            }
            listener.onClick(childView, position);
        }

        // Returning false leaves every event to the RecyclerView, which is also why onTouchEvent
        // below is never called for this listener.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Interface chapterClickListener to capture the click event
     * on category items in RecyclerView
     */
    public interface ChapterClickListener {
        void onClick(View view, int position);

    }
}
