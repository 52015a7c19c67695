/*
 * Binds UserDiscussPage.visiblePosts into rows of two layouts, one for posts with images and one
 * for text only. Each view holder remembers the key of the post it last showed, and a recycled row
 * already holding that key is returned without rebinding. For image posts, DeviceUtil.isTablet
 * chooses between a single preview image that opens the pager at the first image and up to three
 * square thumbnails that each open it at their own index.
 */
package com.netease.eplay.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.TimeFormatter;
import com.netease.eplay.view.SquareImageView;

class UserPostListAdapter extends BaseAdapter {
	private static final int VIEW_TYPE_COUNT = 2;
	private static final int VIEW_TYPE_IMAGE = 0;
	private static final int VIEW_TYPE_TEXT = 1;
	private static final int MAX_IMAGES = 3;
	final UserDiscussPage owner;

	UserPostListAdapter(UserDiscussPage owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// Returns 0 while visiblePosts is null.
		return owner.visiblePosts != null ? owner.visiblePosts.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return owner.visiblePosts != null && position < owner.visiblePosts.size() ? owner.visiblePosts
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		PostContent pc = (PostContent) getItem(position);
		// Posts whose images list is null or empty use the text layout; the position must be below
		// getCount, since getItem returns null past the end.
		if (pc.images == null || pc.images.size() == 0)
			return VIEW_TYPE_TEXT;
		else
			return VIEW_TYPE_IMAGE;
	}

	/**
	 * hasImage must match the view type of position, since convertView comes from that type's
	 * recycle pool and its holder fields were set for that layout.
	 */
	private View bindPartialView(int position, View convertView,
			ViewGroup parent, boolean hasImage) {
		PostContent post = (PostContent) getItem(position);

		// The key serves as the holder's version: an equal key means the row already shows this
		// post.
		String ver = post.getKey();
		UserPostViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(owner.getContext());

			View ret = null;

			if (hasImage == true)
				ret = inflater.inflate(R.layout.l_user_post_list_normal,
						parent, false);
			else
				ret = inflater.inflate(R.layout.l_user_post_list_no_image,
						parent, false);

			holder = new UserPostViewHolder(this);

			if (hasImage == true) {
				if (DeviceUtil.isTablet(owner.getContext())) {
					holder.singleImage = (ImageView) ret
							.findViewById(R.id.squareImageView1);
				} else {
					holder.images = new SquareImageView[MAX_IMAGES];
					holder.images[0] = (SquareImageView) ret
							.findViewById(R.id.squareImageView1);
					holder.images[1] = (SquareImageView) ret
							.findViewById(R.id.squareImageView2);
					holder.images[2] = (SquareImageView) ret
							.findViewById(R.id.squareImageView3);

					// The ratio is set once at inflation and kept by recycled holders.
					holder.images[0].setSizeRatio(0, 1, 1);
					holder.images[1].setSizeRatio(0, 1, 1);
					holder.images[2].setSizeRatio(0, 1, 1);
				}
			}

			holder.userPhoto = (ImageView) ret.findViewById(R.id.imageUserPhoto);
			holder.userName = (TextView) ret.findViewById(R.id.textUserName);
			holder.passTime = (TextView) ret.findViewById(R.id.textPassTime);
			holder.content = (TextView) ret.findViewById(R.id.textContent);

			ret.setTag(holder);
			convertView = ret;
		} else {
			holder = (UserPostViewHolder) convertView.getTag();
			// The recycled view already shows this version of the post.
			if (holder.version.equals(ver))
				return convertView;
		}

		holder.userName.setText(post.userName);

		holder.passTime.setText(TimeFormatter.formatPassTime(post.time));
		holder.content.setText(post.content);
		ImageLoader.load(0, post.avatarUrl, holder.userPhoto);

		if (hasImage == true) {
			if (DeviceUtil.isTablet(owner.getContext())) {
				if (post.images.isEmpty() == false) {
					ImageLoader.load(6,
							((ImageContent) post.images.get(0)).url,
							holder.singleImage);

					holder.singleImage.setOnClickListener(new PostImagesClickListener(
							this, post));
				}
			} else {
				// Slots are indexed 0 to 2, so only a post's first three images are shown.
				for (int i = 0; i < post.images.size() && i < MAX_IMAGES; ++i) {
					ImageLoader.load(6,
							((ImageContent) post.images.get(i)).url,
							holder.images[i]);
					holder.images[i]
							.setOnClickListener(new UserPostImageClickListener(
									this, post, i));
					holder.images[i].setVisibility(View.VISIBLE);
				}
				// Slots past the post's image count are cleared and hidden so a recycled row
				// neither shows nor opens another post's images; a post with one image hides slots
				// 1 and 2.
				for (int i = post.images.size(); i < MAX_IMAGES; ++i) {
					holder.images[i].setImageDrawable(null);
					holder.images[i].setOnClickListener(null);
					holder.images[i].setVisibility(View.INVISIBLE);
				}
			}
		}

		// Recorded last, so a row is marked as showing this post only after every field is bound.
		holder.version = ver;
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		switch (type) {
		case VIEW_TYPE_IMAGE:
			return bindPartialView(position, convertView, parent, true);
		case VIEW_TYPE_TEXT:
			return bindPartialView(position, convertView, parent, false);
		}

		// Reached only for a type other than the two constants.
		return new View(owner.getContext());
	}
}
