/*
 * Snapshot of one emoji's tally, copied field by field from an EmojiCountInfo protobuf message
 * when it is built; afterwards only the count and the contains-mine flag can change, so emoji and
 * firstEmojiT keep their constructed values.
 */
package com.belrozo.videobox.view.mm;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.PTAppProtos;

public class EmojiCountData {
    private String emoji;
    private boolean containMine;
    private long count;
    private long firstEmojiT;

    public EmojiCountData(@NonNull PTAppProtos.EmojiCountInfo info) {
        this.emoji = info.getEmoji();
        this.containMine = info.getContainMine();
        this.count = info.getCount();
        this.firstEmojiT = info.getFirstEmojiT();
    }

    public long getCount() {
        return count;
    }

    public String getEmoji() {
        return emoji;
    }

    public long getFirstEmojiT() {
        return firstEmojiT;
    }

    public boolean isContainMine() {
        return containMine;
    }

    public void setContainMine(boolean containMine) {
        this.containMine = containMine;
    }

    /**
     * No range check is made, so any long, including zero or a negative value, is stored as given.
     */
    public void setCount(long count) {
        this.count = count;
    }
}
