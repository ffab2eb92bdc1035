package app.game;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views a LayoutFactory places in a dialog.
 */
public class DialogViews {
    /**
     * These fields stay null until whoever builds the dialog assigns them.
     */
    public View leftButton;
    public View rightButton;
    public View header;
    public TextView titleView;
    public TextView messageView;
    public ImageView iconView;
    public TextView bodyView;
    public TextView footerView;
    public CheckBox checkBox;
    public TextView extraView;
}
