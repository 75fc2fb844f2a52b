/*
 * Stand-in for com.getbase.floatingactionbutton.FloatingActionButton (see FloatingActionsMenu):
 * a round action button of the menu, showing its title as a word.
 */
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
