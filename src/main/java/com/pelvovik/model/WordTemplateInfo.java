/*
 * Keeps a template-based subtitle in step with its parsed SubTemplateInfo and the preview's aspect
 * ratio. setTemplateInfo copies the template's folder, font, colour and hint text onto the engine
 * caption, and setPreviewAsp stores the frame's width to height. Both call refreshRect, which
 * places the text only once both values are known, so they can be set in either order. The user's
 * text is kept apart from what the caption shows, which falls back to the hint while the user's
 * text is empty.
 */
package com.pelvovik.model;

import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;

import com.alvaza.models.caption.CaptionItem;
import com.pelvovik.model.subtitle.SubTemplateInfo;

/**
 * A subtitle made from a subtitle template: the template's zip and cover, its text (the template's
 * hint until the user types one), the engine caption that shows it, the scene it is bound to, and
 * when it shows, in milliseconds.
 */
public class WordTemplateInfo extends CaptionInfo {
    private int id;
    private String url;
    private String icon;
    private String category;
    private String resourceId;
    private String localPath;
    private String text;
    private float previewAsp;
    private SubTemplateInfo templateInfo;

    /**
     * @param url  address of the template's zip
     * @param icon address of its cover
     */
    public WordTemplateInfo(String url, String icon) {
        this.url = url;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        // The caption takes the id as a string too, so 7 becomes "7".
        caption.setId(String.valueOf(id));
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    /** Swaps the template for another one; its parsed form follows with {@link #setTemplateInfo}. */
    public void setUrl(String url, String icon) {
        this.url = url;
        this.icon = icon;
    }

    public String getCategory() {
        return category;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setSource(String category, String resourceId) {
        this.category = category;
        this.resourceId = resourceId;
    }

    /** Folder the template's zip unpacks into. */
    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /** The user's text, null while the template's hint shows. */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        // Empty or null text shows the hint, but the field keeps the value it was given, so
        // getText can return an empty string while the caption shows the hint.
        caption.setText(TextUtils.isEmpty(text) ? getHintText() : text);
    }

    public String getHintText() {
        return templateInfo == null ? null : templateInfo.text;
    }

    /** Takes the template's look: hint text, font, colour, and where the text goes. */
    public void setTemplateInfo(SubTemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
        if (templateInfo == null) {
            return;
        }
        if (templateInfo.localPath != null) {
            // A template overrides localPath only when it knows its own folder; otherwise the
            // earlier value stays.
            localPath = templateInfo.localPath;
        }
        CaptionItem item = caption.getCaptionItem();
        String font = templateInfo.getFile(templateInfo.font);
        if (font != null) {
            item.setFontFile(font);
        }
        if (!TextUtils.isEmpty(templateInfo.color)) {
            try {
                // A colour string that cannot be parsed falls back to white, while an empty one
                // leaves the item's colour as it was.
                item.setTextColor(Color.parseColor(templateInfo.color));
            } catch (IllegalArgumentException e) {
                item.setTextColor(Color.WHITE);
            }
        }
        caption.setText(TextUtils.isEmpty(text) ? templateInfo.text : text);
        refreshRect();
    }

    public SubTemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    /** Width to height of the preview, which sets the template's place in the frame. */
    public void setPreviewAsp(float previewAsp) {
        this.previewAsp = previewAsp;
        refreshRect();
    }

    private void refreshRect() {
        if (templateInfo == null || previewAsp <= 0) {
            return;
        }
        // A template of unknown size is treated as square.
        float asp = templateInfo.getAsp() > 0 ? templateInfo.getAsp() : 1;
        // Fits a box of the template's shape inside 80% of the frame, measured in fractions of the
        // frame. With a 16:9 preview (1.78) and a square template, width is 0.8 × 1 / 1.78 = 0.45
        // and height is 0.45 × 1.78 / 1 = 0.8. With a 9:16 preview (0.5625), width is 0.8 and
        // height is 0.8 × 0.5625 = 0.45.
        float width = asp >= previewAsp ? 0.8f : 0.8f * asp / previewAsp;
        float height = width * previewAsp / asp;
        RectF text = templateInfo.getTextRectF();
        float left = 0.5f - width / 2;
        float top = 0.5f - height / 2;
        // Maps the template's text rectangle, given as fractions of the template, into the centred
        // box. For the square in a 16:9 frame, left is 0.275 and top is 0.1, so the default
        // rectangle 0,0,1,1 becomes 0.275, 0.1, 0.725, 0.9.
        RectF show = new RectF(left + text.left * width, top + text.top * height,
                left + text.right * width, top + text.bottom * height);
        caption.setOriginalRectF(show, show);
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void refresh() {
        refresh(false);
    }

    /** Applies the look to the caption; with remeasure its size is measured again. */
    public void refresh(boolean remeasure) {
        caption.getCaptionItem().refreshEffect();
        if (remeasure) {
            caption.refreshMeasuring();
        }
        // mVirtualVideoView is inherited and may be unset; in that case the look is only applied
        // to the caption and nothing is redrawn.
        if (mVirtualVideoView != null) {
            mVirtualVideoView.refresh();
        }
    }

    public WordTemplateInfo copy() {
        WordTemplateInfo info = new WordTemplateInfo(url, icon);
        copyTo(info);
        info.id = id;
        info.category = category;
        info.resourceId = resourceId;
        info.localPath = localPath;
        info.text = text;
        info.previewAsp = previewAsp;
        // The parsed template is shared, not copied, so both objects point at the same
        // SubTemplateInfo.
        info.templateInfo = templateInfo;
        return info;
    }
}
