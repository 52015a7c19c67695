/*
 * Turns a post and its replies into list rows: row 0 is the post and each later row one reply, all
 * read from the owning PostContentView. getView routes by row type to a post binder or a reply
 * binder. On first use each binder inflates its layout and caches the child views in a holder; on
 * a recycled row it skips all work when the holder's key matches the item's key. Post images
 * become new ImageViews sized by a landscape or a portrait helper, both ending in
 * applyImageLayout. Click and like listeners are rebuilt on each binding.
 */
package com.netease.eplay.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.util.ScreenUtils;
import com.netease.eplay.util.TimeFormatter;
import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.ReplyView;
import com.netease.eplay.view.ReportView;

class PostContentAdapter extends BaseAdapter {

	/**
	 * Row types; ListView recycles a row only into positions of the same type, so each binder
	 * finds its own holder class in the tag.
	 */
	private static final int VIEW_TYPE_POST = 0;
	private static final int VIEW_TYPE_REPLY = 3;
	private static final int VIEW_TYPE_REPLY_WITH_IMAGE = 2;
	/**
	 * Must exceed the largest type value, 3, because ListView keeps one recycle bin per type
	 * value.
	 */
	private static final int VIEW_TYPE_COUNT = 4;

	final PostContentView owner;

	public PostContentAdapter(PostContentView owner) {
		this.owner = owner;
	}

	private View getPostView(int position, View convertView, ViewGroup parent) {
		PostContent post=(PostContent)getItem(position);
		String key = post.getKey();
		PostViewHolder holder;
		if(convertView == null) {
			convertView=LayoutInflater.from(owner.getContext()).inflate(R.layout.l_post_content_post, parent, false);
			holder = new PostViewHolder(this);
			holder.userPhoto = (ImageView)convertView.findViewById(R.id.imageUserPhoto);
			holder.userName = (TextView)convertView.findViewById(R.id.textUserName);
			holder.passTime = (TextView)convertView.findViewById(R.id.textPassTime);
			holder.reportView = (ReportView)convertView.findViewById(R.id.showReportView);
			holder.replyView = (ReplyView)convertView.findViewById(R.id.replyView);
			holder.likeView = (LikeView)convertView.findViewById(R.id.likeView);
			holder.content = (TextView)convertView.findViewById(R.id.textContent);
			holder.imagesLayout = (LinearLayout)convertView.findViewById(R.id.layoutImages);
			holder.horizontalPadding = (convertView.getPaddingLeft() + convertView.getPaddingRight());
			convertView.setTag(holder);
		} else {
			holder = (PostViewHolder)convertView.getTag();
			// already bound to this content
			if (holder.key.equals(key))
				return convertView;
		}
		holder.userName.setText(post.userName);
		holder.passTime.setText(TimeFormatter.formatPassTime(post.lastReplyTime));
		// The badge goes in as HTML whose img src is the drawable's resource id as a decimal
		// string; Html.fromHtml passes that src to PostImageGetter, which also receives the text's
		// line height.
		if (owner.showTopBadge) {
			String fromHtmlStr = "<img src='" + R.drawable.top_post_inner + "'/>  " + post.content;
			float drawableEdge = holder.content.getLineHeight();
			holder.content.setText(Html.fromHtml(fromHtmlStr, new PostImageGetter(this, drawableEdge), null));
		} else {
			holder.content.setText(post.content);
		}
		holder.replyView.setReplyCount(post.postId, post.replyCount);
		holder.likeView.setLikeCount(post.postId, post.likeCount);
		holder.likeView.enableLike();
		holder.likeView.setOnLikeSuccessListener(new PostLikeListener(this, post));
		holder.reportView.setReportObject(0, post.postId);
		ImageLoader.load(0, post.avatarUrl, holder.userPhoto);
		// A recycled row still holds the previous post's ImageViews, so they are removed before
		// new ones are added.
		holder.imagesLayout.removeAllViews();
		for(int i = 0; i < post.images.size(); i++) {
			ImageView imgView = new ImageView(ResourceUtil.getContext());
			imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Example: a 1080-pixel-wide screen with 24 pixels of padding per side gives 1080 - 48
			// = 1032.
			int maxWidth = ScreenUtils.getScreenSize().getWidth() - holder.horizontalPadding;
			boolean isLast = i == post.images.size() - 1;
			// Landscape uses fixed tiles shrunk so that three fit across; portrait keeps each
			// image's aspect ratio up to the available width.
			if (DeviceUtil.isLandscape(owner.getContext())) {
				bindScaledImage((ImageContent)post.images.get(i), imgView, maxWidth, isLast);
			} else {
				bindRatioImage((ImageContent)post.images.get(i), imgView, maxWidth, isLast);
			}
			// Each listener carries its image's index, so the pager opens on the tapped image.
			imgView.setOnClickListener(new PostPageImageClickListener(this, post, i));
			holder.imagesLayout.addView(imgView);
		}
		ContentClickListener contentClickListener = new ContentClickListener(owner, post);
		holder.userPhoto.setOnClickListener(contentClickListener);
		holder.userName.setOnClickListener(contentClickListener);
		holder.replyView.setOnClickListener(new PostReplyButtonListener(this, post));
		// Setting the key last marks the row as fully bound; a later call for the same item
		// returns early above.
		holder.key = key;
		return convertView;
	}

	/**
	 * Binds a reply row; only the image layout has an image view, so replyImage is looked up and
	 * touched only when isReplyWithImage is true.
	 */
	private View getReplyView(int position, View convertView, ViewGroup parent, boolean isReplyWithImage) {
		ReplyContent reply = (ReplyContent)getItem(position);
		String key = reply.getKey();
		ReplyViewHolder holder;
		if(convertView==null) {
			if (isReplyWithImage) {
				convertView = LayoutInflater.from(owner.getContext()).inflate(R.layout.l_post_content_replys_normal, parent, false);
			} else {
				convertView = LayoutInflater.from(owner.getContext()).inflate(R.layout.l_post_content_replys_no_image, parent, false);
			}
			holder = new ReplyViewHolder(this);
			holder.userPhoto = (ImageView)convertView.findViewById(R.id.imageUserPhoto);
			holder.userName = (TextView) convertView.findViewById(R.id.textUserName);
			holder.reportView = (ReportView) convertView.findViewById(R.id.showReportView);
			holder.replyView = (ReplyView) convertView.findViewById(R.id.replyView);
			holder.likeView = (LikeView) convertView.findViewById(R.id.likeView);
			holder.replyIndex = (TextView) convertView.findViewById(R.id.textReplyIndex);
			holder.releaseTime = (TextView) convertView.findViewById(R.id.textReleaseTime);
			holder.replyToFloor = (TextView) convertView.findViewById(R.id.textReplyToFloor);
			holder.content = (TextView) convertView.findViewById(R.id.textContent);
			if (isReplyWithImage)
				holder.replyImage = (ImageView) convertView.findViewById(R.id.replyImageView);
			convertView.setTag(holder);
		} else {
			holder = (ReplyViewHolder)convertView.getTag();
			if (holder.key.equals(key))
				return convertView;
		}
		holder.userName.setText(reply.userName);
		// mark replies written by the post's author
		if (reply.userId == owner.post.userId) {
			// Rows are recycled, so the author mark is added only when the right compound drawable
			// slot is empty (index 2 of left, top, right, bottom), and it is cleared below when
			// still present on a non-author row.
			Drawable[] drawables = holder.userName.getCompoundDrawables();
			if (drawables != null && drawables.length == 4 && drawables[2] == null) {
				Drawable postAuthor = ResourceUtil.getDrawable(R.drawable.post_author);
				// setCompoundDrawables draws nothing without bounds, so the bounds are set to the
				// icon's intrinsic size.
				postAuthor.setBounds(0, 0, postAuthor.getIntrinsicWidth(), postAuthor.getIntrinsicHeight());
				holder.userName.setCompoundDrawables(null, null, postAuthor, null);
				holder.userName.setCompoundDrawablePadding(ResourceUtil.getDimension(R.dimen.post_content_post_author_padding));
			}
		} else {
			Drawable[] drawables = holder.userName.getCompoundDrawables();
			if (drawables != null && drawables.length == 4 && drawables[2] != null)
				holder.userName.setCompoundDrawables(null, null, null, null);
		}
		holder.replyView.setReplyCount(reply.id, reply.replyCount);
		holder.likeView.setLikeCount(reply.id, reply.likeCount);
		holder.likeView.enableLike();
		holder.likeView.setOnLikeSuccessListener(new ReplyLikeListener(this, reply));
		String floorText = String.format(owner.getString(R.string.etext_post_floor), reply.getFloor());
		holder.replyIndex.setText(floorText);
		holder.releaseTime.setText(TimeFormatter.formatTime(reply.releaseTime));
		int replyToFloor = reply.getReplyToFloor();
		// Zero or a negative value means no replied-to floor; the text is blanked so that a
		// recycled row shows no stale label.
		if (replyToFloor > 0) {
			String replyToText = String.format(owner.getString(R.string.etext_reply_to_floor), replyToFloor);
			holder.replyToFloor.setText(replyToText);
		} else
			holder.replyToFloor.setText("");
		holder.content.setText(reply.text);
		if (holder.reportView != null)
			holder.reportView.setReportObject(1, reply.id);
		ImageLoader.load(0, reply.userPhoto, holder.userPhoto);
		// Only the first image is loaded, with different loader modes for landscape and portrait;
		// getItemViewType sends a reply here only when its image list is non-empty, so get(0)
		// exists.
		if (isReplyWithImage) {
			if (DeviceUtil.isLandscape(owner.getContext())) {
				ImageLoader.load(11, ((ImageContent)reply.images.get(0)).url, holder.replyImage);
			} else {
				ImageLoader.load(10, ((ImageContent)reply.images.get(0)).url, holder.replyImage);
			}
			holder.replyImage.setOnClickListener(new PostPageReplyImageClickListener(this, reply));
		}
		ContentClickListener clickListener = new ContentClickListener(owner, reply);
		holder.userPhoto.setOnClickListener(clickListener);
		holder.userName.setOnClickListener(clickListener);
		holder.replyView.setOnClickListener(new ReplyReplyClickListener(this, reply));
		holder.key = key;
		return convertView;
	}

	/**
	 * Sets the size and margins of an image view unless its current laid-out size already equals
	 * the new one. A new ImageView reads 0 by 0 before layout, so it gets params unless both new
	 * dimensions are 0. Existing LinearLayout params get the margins, other param types keep
	 * theirs, and missing params become new LinearLayout params with the margins.
	 */
	private void applyImageLayout(View convertView, int newWidth, int newHeight, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
		if (convertView != null) {
			int oldWidth = convertView.getWidth();
			int oldHeight = convertView.getHeight();
			if (oldWidth != newWidth || oldHeight != newHeight) {
				ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
				if (layoutParams != null) {
					layoutParams.width = newWidth;
					layoutParams.height = newHeight;
					if (layoutParams instanceof LinearLayout.LayoutParams) {
						((LinearLayout.LayoutParams)layoutParams).setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
					}
				} else {
					layoutParams = new LinearLayout.LayoutParams(newWidth, newHeight);
					((LinearLayout.LayoutParams)layoutParams).setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
				}
				convertView.setLayoutParams(layoutParams);
			}
		}
	}

	/**
	 * Landscape sizing: the default tile size holds unless three tiles plus two gaps exceed
	 * maxWidth; then the width is split evenly and truncated, and the height is scaled by the same
	 * factor. Example: tile 200 by 150, gap 16, maxWidth 560: 632 > 560, so width = (560 - 32) / 3
	 * = 176 and height = round(150 * 0.88) = 132.
	 */
	private void bindScaledImage(ImageContent imgContent, ImageView imgView, int maxWidth, boolean isLast) {
		if (imgContent != null && imgContent.url != null) {
			int imageRightMargin = ResourceUtil.getDimension(R.dimen.post_content_post_image_right_margin);
			int defaultImageWidth = ResourceUtil.getDimension(R.dimen.post_content_post_image_width);
			int defaultImageHeight = ResourceUtil.getDimension(R.dimen.post_content_post_image_height);
			int newWidth = defaultImageWidth;
			int newHeight = defaultImageHeight;
			// shrink so that three images fit in one row
			if (defaultImageWidth * 3 + imageRightMargin * 2 > maxWidth) {
				newWidth = (maxWidth - imageRightMargin * 2) / 3;
				newHeight = Math.round(defaultImageHeight * ((float)newWidth / defaultImageWidth));
			}
			applyImageLayout(imgView, newWidth, newHeight, 0, 0, isLast ? 0 : imageRightMargin, 0);
			ImageLoader.load(9, imgContent.url, imgView);
		}
	}

	/**
	 * Portrait sizing from the image's own size: an image wider than maxWidth is scaled down to
	 * it, with the height truncated by the same ratio; narrower images keep their natural size.
	 * Example: 1600 by 900 into 1000 gives 1000 by (int)(900 * 0.625) = 562. A bottom margin
	 * separates images, with none after the last.
	 */
	private void bindRatioImage(ImageContent imgContent, ImageView imgView, int maxWidth, boolean isLast) {
		if (imgContent != null && imgContent.url != null) {
			int imageBottomMargin = ResourceUtil.getDimension(R.dimen.post_content_post_image_bottom_margin);
			int newWidth = imgContent.size.getWidth();
			int newHeight = imgContent.size.getHeight();
			// keep the aspect ratio when limiting to the available width
			if (newWidth > maxWidth) {
				newHeight = (int)(newHeight * ((float)maxWidth / newWidth));
				newWidth = maxWidth;
			}
			applyImageLayout(imgView, newWidth, newHeight, 0, 0, 0, isLast ? 0 : imageBottomMargin);
			ImageLoader.load(8, imgContent.url, imgView);
		}
	}

	@Override
	public int getCount() {
		// No rows until the post loads; then the post plus one row per reply, so 7 replies give 8
		// rows.
		return owner.post == null ? 0 : owner.replies == null ? 1 : owner.replies.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Position n above 0 maps to replies index n - 1.
		return position == 0 ? owner.post : owner.replies.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return VIEW_TYPE_POST;
		} else {
			ReplyContent reply = (ReplyContent)getItem(position);
			// A null or empty image list selects the text-only reply type.
			return reply.images == null || reply.images.size() == 0 ? VIEW_TYPE_REPLY : VIEW_TYPE_REPLY_WITH_IMAGE;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (getItemViewType(position)) {
			case VIEW_TYPE_POST:
				return getPostView(position, convertView, parent);
			case VIEW_TYPE_REPLY:
				return getReplyView(position, convertView, parent, false);
			case VIEW_TYPE_REPLY_WITH_IMAGE:
				return getReplyView(position, convertView, parent, true);
		}
		return new View(owner.getContext());
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}
}
