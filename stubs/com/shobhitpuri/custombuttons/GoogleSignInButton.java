// Stand-in for custombuttons' GoogleSignInButton (JitPack library, not served): a plain Button, so layouts
// and ActivityLoginBinding can hold one. It is not styled as Google's sign-in button.
package com.shobhitpuri.custombuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class GoogleSignInButton extends Button {
    public GoogleSignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
