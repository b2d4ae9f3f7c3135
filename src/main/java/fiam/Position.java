package fiam;

import android.graphics.Point;
import android.view.View;

/** Where a message's view slides in from. */
public enum Position {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM;

    /** The offset that puts the view just outside the screen on that side. */
    public static Point getPoint(Position position, View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        switch (position) {
            case LEFT:
                return new Point(-view.getMeasuredWidth(), 0);
            case RIGHT:
                return new Point(view.getMeasuredWidth(), 0);
            case TOP:
                return new Point(0, -view.getMeasuredHeight());
            default:
                return new Point(0, view.getMeasuredHeight());
        }
    }
}
