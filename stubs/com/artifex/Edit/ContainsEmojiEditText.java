// Stand-in for the vendored ContainsEmojiEditText widget: an EditText that drops emoji from what is typed
// or pasted, and says so in a short toast.
package com.artifex.Edit;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; ) {
                    int codePoint = Character.codePointAt(source, i);
                    int length = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.appendCodePoint(codePoint);
                    }
                    i += length;
                }
                if (kept == null) {
                    return null; // nothing dropped: keep the input as it is
                }
                Toast.makeText(getContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                return kept.toString();
            }
        };
        setFilters(filters);
    }

    /** Pictographs, symbols and the joiners/selectors that make up emoji sequences. */
    static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // emoticons, pictographs, flags, ...
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)  // misc symbols and dingbats
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)  // arrows and stars
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)  // variation selectors
                || codePoint == 0x200D || codePoint == 0x20E3     // zero-width joiner, keycap
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F); // tag characters
    }
}
