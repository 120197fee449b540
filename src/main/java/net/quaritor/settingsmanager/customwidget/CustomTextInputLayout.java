/*
 * Compound input field made by inflating custom_text_input_layout into this LinearLayout: a
 * floating label, an EditText, a bottom line, and an error text. XML attributes give the hint and
 * the label. A text watcher shows the label, hides the error, and notifies the typing listener
 * while the text is non-empty, and hides the label when it becomes empty. setError shows the error
 * and changes the colors. Most other setters pass the value to the EditText and then invalidate.
 */
package net.quaritor.settingsmanager.customwidget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.listener.TypingListener;

/**
 * This custom input layout can change
 *
 * bottom line color,
 * main text related property
 * floating text related property
 * error related property
 */

public class CustomTextInputLayout extends LinearLayout {

    private CustomTextView floatingText;
    private EditText editText;
    private View bottomLine;
    private CustomTextView errorText;
    /**
     * Set in each constructor before initView runs, because initView uses it for attributes and
     * colors.
     */
    private Context context;
    private BrandingConfiguration colorScheme;
    /**
     * Optional; it stays null until setTypingListener is called, and the watcher checks for null.
     */
    private TypingListener typingListener;

    public CustomTextInputLayout(final Context context) {
        super(context);
        this.context = context;
        initView(null, 0);
    }

    public CustomTextInputLayout(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public CustomTextInputLayout(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs, defStyleAttr);
    }

    private void initView(final AttributeSet attrs, final int defStyleAttr) {
        // Inflation must come first so findViewById can find the child views. The layout must
        // contain tv_floating_text, main_text, bottom_line, and tv_error.
        inflate(getContext(), R.layout.custom_text_input_layout, this);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextInputLayout, defStyleAttr, 0);
        // Reads the attribute at index 1 of the CustomTextInputLayout styleable as the hint.
        final String hint = typedArray.getString(1);
        final String floatingTextStr = typedArray.getString(R.styleable.CustomTextInputLayout_floatingHint);
        colorScheme = new BrandingConfiguration();

        floatingText = findViewById(R.id.tv_floating_text);
        floatingText.setText(floatingTextStr);

        editText = findViewById(R.id.main_text);
        editText.setHint(hint);

        bottomLine = findViewById(R.id.bottom_line);

        errorText = findViewById(R.id.tv_error);
        // The error text starts hidden and appears only through setError.
        errorText.setVisibility(View.GONE);

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void
            beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void
            onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {

                // Runs after every edit. With text present, it notifies the listener, resets the
                // label color, clears both errors, shows the label, uses the label as the hint,
                // and asks for the keyboard. With the field empty, it hides the label. For
                // example, typing "a" shows the label, and deleting it hides it again.
                if (editable.toString().length() > 0) {

                    if (typingListener != null) {
                        typingListener.onTyping();
                    }
                    floatingText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text));
                    errorText.setVisibility(View.GONE);
                    floatingText.setVisibility(View.VISIBLE);

                    editText.setError(null);
                    editText.setHint(floatingText.getText());
                    // Also runs on programmatic changes such as setText, so setting non-empty text
                    // asks for the keyboard.
                    showKeyboard(editText);

                } else {
                    editText.setHint(floatingText.getText());
                    floatingText.setVisibility(View.GONE);
                }

            }

        });
        // The default color is applied to both the label and the text. The TypedArray is recycled
        // last, after both strings were read from it.
        setDefaults(colorScheme.getDefaultTextColor());
        typedArray.recycle();
    }

    private void setDefaults(final int color) {
        setFloatingTextColor(color);
        setMainTextColor(color);
    }

    /**
     * Clears focus only on the inner EditText, without calling the LinearLayout implementation.
     */
    @Override
    public void clearFocus() {
        editText.clearFocus();
        invalidate();
    }

    public void addTextWatcher(final TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getMainText() {
        return editText.getText().toString();
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public void showKeyboard(final EditText editText) {
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it to appear.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void setBottomLineColor(int color) {
        bottomLine.setBackgroundColor(color);
        invalidate();
    }

    public void setError(final String error) {
        setMainTextHint("");
        // The watcher does not reset the bottom line, so it keeps this color until
        // setBottomLineColor is called. The error text itself is hidden again on the next
        // non-empty edit.
        bottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.text));
        errorText.setVisibility(View.VISIBLE);
        floatingText.setVisibility(View.VISIBLE);
        floatingText.setTextColor(ContextCompat.getColor(context, R.color.text));
        errorText.setText(error);
    }

    public void setFloatingText(final String floatingText) {
        this.floatingText.setText(floatingText);
        invalidate();
    }

    public void setFloatingTextColor(int color) {
        floatingText.setTextColor(color);
        invalidate();
    }

    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
        invalidate();
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public void setInputType(final int inputType) {
        editText.setInputType(inputType);
        invalidate();
    }

    public void setMainTextColor(int color) {
        editText.setTextColor(color);
        invalidate();
    }

    public void setMainTextDrawable(int drawableId) {
        editText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableId), null, null, null);
    }

    public void setMainTextHint(final String hint) {
        editText.setHint(hint);
        invalidate();
    }

    public void setOnEditorActionListener(final TextView.OnEditorActionListener onEditorActionListener) {
        editText.setOnEditorActionListener(onEditorActionListener);
        invalidate();
    }

    public void setText(final String text) {
        // Setting the text triggers the watcher; the cursor is then moved to the end of the new
        // text.
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        invalidate();
    }

    public void setTransformationMethod(final TransformationMethod transformationMethod) {
        editText.setTransformationMethod(transformationMethod);
        invalidate();
    }

    public void setTypingListener(final TypingListener typingListener) {
        // Replaces any earlier listener; passing null stops the notifications.
        this.typingListener = typingListener;
        invalidate();
    }


}
