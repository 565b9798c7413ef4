/*
 * Groups a comment data result with its index and text.
 */
package com.belrozo.videobox.view.mm;

import com.belrozo.videobox.ptapp.PTAppProtos;

class CommentItem {
    PTAppProtos.CommentDataResult commentResult;
    int index;
    String text;
}
