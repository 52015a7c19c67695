/*
 * Binds each MyNewsItem in the owning MyNewsView's items list to a row that pairs the user's own
 * post with a reply to it, each with its text and pictures. getView inflates a row once, keeps its
 * views in a MyNewsViewHolder tag, and on every bind fills the names, the text, up to three post
 * images and one reply image through ImageLoader. Each shown image gets a click listener that
 * carries the item and the image's index, so a tap opens the preview at that picture.
 */
package com.netease.eplay.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.content.MyNewsItem;
import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.view.SquareImageView;

class MyNewsAdapter extends BaseAdapter {

    /**
     * Image slots in the row layout: the holder arrays are sized by these limits and the bind
     * loops stop at them, so a post with five images shows only the first three.
     */
    private static final int POST_IMAGE_LIMIT = 3;
    private static final int REPLY_IMAGE_LIMIT = 1;

    final MyNewsView owner;

    public MyNewsAdapter(MyNewsView myNewsView) {
        this.owner = myNewsView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return owner.items == null ? 0 : owner.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range or null-list positions give null, which getView checks before binding.
        return owner.items != null && position < owner.items.size() ? owner.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyNewsViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(owner.getContext()).inflate(R.layout.l_my_news_item, parent, false);
            holder = new MyNewsViewHolder(this);
            holder.postName = (TextView) convertView.findViewById(R.id.text_post_name);
            holder.postContent = (TextView) convertView.findViewById(R.id.text_post_content);
            holder.replyName = (TextView) convertView.findViewById(R.id.text_reply_name);
            holder.replyContent = (TextView) convertView.findViewById(R.id.text_reply_content);
            holder.postImagesLayout = (LinearLayout) convertView.findViewById(R.id.layoutPostImages);
            holder.replyImagesLayout = (LinearLayout) convertView.findViewById(R.id.layoutReplyImages);
            // The slots below are filled index by index from fixed layout ids, so changing a limit
            // needs matching assignments and views here.
            holder.postImages = new SquareImageView[POST_IMAGE_LIMIT];
            holder.postImages[0] = (SquareImageView) convertView.findViewById(R.id.squareImageView1);
            holder.postImages[1] = (SquareImageView) convertView.findViewById(R.id.squareImageView2);
            holder.postImages[2] = (SquareImageView) convertView.findViewById(R.id.squareImageView3);
            holder.replyImages = new SquareImageView[REPLY_IMAGE_LIMIT];
            holder.replyImages[0] = (SquareImageView) convertView.findViewById(R.id.squareImageView4);
            holder.postImages[0].setSizeRatio(0, 1, 1);
            holder.postImages[1].setSizeRatio(0, 1, 1);
            holder.postImages[2].setSizeRatio(0, 1, 1);
            holder.replyImages[0].setSizeRatio(0, 1, 1);
            convertView.setTag(holder);
        } else {
            holder = (MyNewsViewHolder) convertView.getTag();
        }
        MyNewsItem item = (MyNewsItem) getItem(position);
        if (item != null) {
            // The post line is labelled with the current user's name from FriendManager, not with
            // a name from the item; without self info it reads as an empty name followed by ": ".
            SelfInfo selfInfo = FriendManager.getSelfInfo();
            String name = selfInfo != null ? selfInfo.name : "";
            holder.postName.setText(name + ": ");
            holder.postContent.setText(item.postContent);
            holder.replyName.setText(item.replyName + ": ");
            holder.replyContent.setText(item.replyContent);
            // With no post images the whole strip is hidden; otherwise the first min(size, 3)
            // slots are bound and the rest are cleared.
            if (item.postImages.isEmpty()) {
                holder.postImagesLayout.setVisibility(View.GONE);
            } else {
                holder.postImagesLayout.setVisibility(View.VISIBLE);
                int i = 0;
                while (i < item.postImages.size() && i < POST_IMAGE_LIMIT) {
                    ImageLoader.load(6, ((ImageContent) item.postImages.get(i)).url, holder.postImages[i]);
                    // A new listener is made on every bind, so a recycled slot always opens the
                    // images of the item it now shows.
                    holder.postImages[i].setOnClickListener(new PostImageClickListener(this, item, i));
                    holder.postImages[i].setVisibility(View.VISIBLE);
                    i++;
                }
                // A recycled row's unused slots lose their image and click handler.
                for (; i < POST_IMAGE_LIMIT; i++) {
                    holder.postImages[i].setImageDrawable(null);
                    holder.postImages[i].setOnClickListener(null);
                    holder.postImages[i].setVisibility(View.INVISIBLE);
                }
            }
            // Only slot 0 exists for replies, and it is always filled when the strip is shown, so
            // this branch has no clearing step.
            if (item.replyImages.isEmpty()) {
                holder.replyImagesLayout.setVisibility(View.GONE);
            } else {
                holder.replyImagesLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < item.replyImages.size() && i < REPLY_IMAGE_LIMIT; i++) {
                    ImageLoader.load(6, ((ImageContent) item.replyImages.get(i)).url, holder.replyImages[i]);
                    holder.replyImages[i].setOnClickListener(new ReplyImageClickListener(this, item, i));
                }
            }
        }
        return convertView;
    }
}
