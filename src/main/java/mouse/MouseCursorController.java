package mouse;

import android.view.View;
import cursor.CursorCodeMap;

public class MouseCursorController {

    /** Cursor name to code, built on first use and shared by every controller. */
    public static CursorCodeMap cursorCodes;

    public final View view;

    public MouseCursorController(View view) {
        this.view = view;
    }
}
