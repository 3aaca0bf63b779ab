/*
 * Each constant pairs a string resource with a drawable resource, and BaseRecyclerAdapter's
 * placeholder row shows them when a list is empty. getText and getImage return those resource ids,
 * not the loaded text or image.
 */
package com.wellero.dqxt.entity.type;

import com.wellero.dqxt.R;

/**
 * 列表为空时占位行的种类：提示文字和图
 */
public enum PlaceHolderType {
    NO_RESULE(R.string.placeholder_no_result, R.drawable.placeholder_no_result),
    NO_EXAM(R.string.placeholder_no_exam, R.drawable.placeholder_no_exam),
    NO_UPLAN(R.string.placeholder_no_uplan, R.drawable.placeholder_no_uplan),
    NO_TRAIN(R.string.placeholder_no_train, R.drawable.placeholder_no_train);

    private final int text;
    private final int image;

    PlaceHolderType(int text, int image) {
        this.text = text;
        this.image = image;
    }

    public int getText() {
        return text;
    }

    public int getImage() {
        return image;
    }
}
