/*
 * Feeds the forum post list: the top posts come first, then one divider row when any top posts
 * exist, then the normal posts, all read live from the owning PostListView's lists.
 * getItemViewType picks a layout for each row, and getView dispatches to a builder for that
 * layout. Each builder reuses recycled rows through a holder kept in the view tag and skips
 * rebinding when the row already shows the same post. Posts with images use an image layout whose
 * thumbnails open the image pager.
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
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.util.TimeFormatter;
import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.ReadView;
import com.netease.eplay.view.ReplyView;
import com.netease.eplay.view.SquareImageView;

class PostListAdapter extends BaseAdapter{
	
	/**
	 * There are four layouts: divider, top, image and plain. The ListView uses this count to keep
	 * a separate recycle pool for each layout.
	 */
	private static final int VIEW_TYPE_COUNT = 4;
	private static final int VIEW_TYPE_DIVIDER = 0;
	private static final int VIEW_TYPE_TOP = 1;
	private static final int VIEW_TYPE_IMAGE = 2;
	private static final int VIEW_TYPE_PLAIN = 3;
	/**
	 * Shares the value 3 with VIEW_TYPE_PLAIN, so text-only posts returned as TEXT are built by
	 * the PLAIN branch of getView.
	 */
	private static final int VIEW_TYPE_TEXT = 3;

	final PostListView postList;
	
	PostListAdapter(PostListView postList){
		this.postList = postList;
	}
	
	private View getDividerView(int position, View convertView, ViewGroup parent){
		if (convertView == null){
			LayoutInflater inflater = LayoutInflater.from(postList.getContext());
			convertView = inflater.inflate(R.layout.l_post_list_divider, parent, false);
		}
		
		// Resets the height from the dimension resource on every bind, changing the layout params
		// only when the height differs.
		ViewGroup.LayoutParams params = convertView.getLayoutParams();
		int height = ResourceUtil.getDimension(R.dimen.post_list_divider_height);
		if (params.height != height){
			params.height = height;
			convertView.setLayoutParams(params);
		}
		
		return convertView;
	}
	
	private View getPostView(int position, View convertView, ViewGroup parent, boolean showImage){
		PostContent post = (PostContent)getItem(position);
		// The key identifies the post's displayed content; a recycled row whose holder has the
		// same key is returned unchanged.
		String newKey = post.getKey();

		if (convertView == null){
			if (showImage) {
				LayoutInflater inflater = LayoutInflater.from(postList.getContext());
				convertView = inflater.inflate(R.layout.l_post_list_normal, parent, false);
			}else{
				LayoutInflater inflater = LayoutInflater.from(postList.getContext());
				convertView = inflater.inflate(R.layout.l_post_list_no_image, parent, false);
			}
				
			
			PostListViewHolder holder = new PostListViewHolder(this);
			if (showImage){
				// Tablets get one image view; phones get three SquareImageView thumbnails
				// configured through setSizeRatio.
				if (DeviceUtil.isTablet(postList.getContext()))
					holder.singleImageView = (ImageView)convertView.findViewById(R.id.squareImageView1);
				else{
					holder.imageViews = new SquareImageView[3];
					holder.imageViews[0] = (SquareImageView) convertView.findViewById(R.id.squareImageView1);
					holder.imageViews[1] = (SquareImageView) convertView.findViewById(R.id.squareImageView2);
					holder.imageViews[2] = (SquareImageView) convertView.findViewById(R.id.squareImageView3);
					holder.imageViews[0].setSizeRatio(0, 1, 1);
					holder.imageViews[1].setSizeRatio(0, 1, 1);
					holder.imageViews[2].setSizeRatio(0, 1, 1);
				}
			}
			holder.readView = (ReadView)convertView.findViewById(R.id.readView);
			holder.userPhotoView = (ImageView)convertView.findViewById(R.id.imageUserPhoto);
			holder.userNameView = (TextView)convertView.findViewById(R.id.textUserName);
			holder.passTimeView = (TextView)convertView.findViewById(R.id.textPassTime);
			holder.replyView = (ReplyView)convertView.findViewById(R.id.replyView);
			holder.likeView = (LikeView)convertView.findViewById(R.id.likeView);
			holder.contentView = (TextView)convertView.findViewById(R.id.textContent);
			
			convertView.setTag(holder);
			
		}else{
			PostListViewHolder holder = (PostListViewHolder)convertView.getTag();
			if (holder.contentKey.equals(newKey))
				return convertView;
		}

		PostListViewHolder holder = (PostListViewHolder)convertView.getTag();
		holder.userNameView.setText(post.userName);
		holder.passTimeView.setText(TimeFormatter.formatPassTime(post.time));

		holder.replyView.setReplyCount(post.postId, post.replyCount);
		holder.likeView.setLikeCount(post.postId, post.likeCount);
		// A new LikeSuccessListener is attached on each bind, so a like updates the post currently
		// in this row.
		holder.likeView.enableLike();
		holder.likeView.setOnLikeSuccessListener(new LikeSuccessListener(this,post));
		holder.readView.setReadCount(post.postId, post.readCount);
		holder.contentView.setText(post.content);
		ImageLoader.load(0, post.avatarUrl, holder.userPhotoView);
		
		if (showImage){
			if (DeviceUtil.isTablet(postList.getContext())){
				// Tablets show only the first image, and tapping it opens the pager at index 0.
				if (!post.images.isEmpty()){
					ImageLoader.load(6, ((ImageContent) post.images.get(0)).url, holder.singleImageView);
					holder.singleImageView.setOnClickListener(new ImagePreviewClickListener(this, post));
				}
			}else{
				// Fills up to three thumbnails; each listener carries its index so the pager opens
				// at that image.
				for (int i = 0; i < post.images.size() && i < 3; ++i){
					ImageLoader.load(6, ((ImageContent) post.images.get(i)).url, holder.imageViews[i]);
					holder.imageViews[i].setOnClickListener(new MultiImagePreviewClickListener(this, post, i));
					holder.imageViews[i].setVisibility(View.VISIBLE);
				}
				// Clears and hides the unused slots so a recycled row shows no stale images. With
				// 1 image, slots 1 and 2 are hidden; with 4 or more images, this loop does not
				// run.
				for (int i = post.images.size(); i < 3; ++i){
					holder.imageViews[i].setImageDrawable(null);
					holder.imageViews[i].setOnClickListener(null);
					holder.imageViews[i].setVisibility(View.INVISIBLE);
				}
			}
		}

		// Set last, so a row counts as up to date only after every field has been bound.
		holder.contentKey = newKey;
		return convertView;
	}
	
	private View getTopView(int position, View convertView, ViewGroup parent){
		PostContent post = (PostContent)getItem(position);
		
		if (convertView == null){
			LayoutInflater inflater = LayoutInflater.from(postList.getContext());
			convertView = inflater.inflate(R.layout.l_post_list_top, parent, false);
			TopViewHolder holder = new TopViewHolder(this);
			holder.titleView = (TextView)convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);
		}else{
			TopViewHolder holder = (TopViewHolder)convertView.getTag();
			// Top rows are matched by postId rather than by a content key.
			if (holder.postId == post.postId)
				return convertView;
		}

		TopViewHolder holder = (TopViewHolder)convertView.getTag();
		holder.titleView.setText(post.content);
		holder.postId = post.postId;
		return convertView;
	}
	
	@Override
	public boolean areAllItemsEnabled(){
		return false;
	}

	@Override
	public boolean isEnabled(int position){
		// The divider row is not clickable, which is also why areAllItemsEnabled returns false.
		return getItemViewType(position) != VIEW_TYPE_DIVIDER;
	}
	
	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}
	
	@Override
	public int getItemViewType(int position){
		// With 2 top posts, positions 0 and 1 are top rows and position 2 is the divider; from
		// position 3 on, the type depends on whether the post has images.
		int topCount = postList.topPosts.size();
		if (topCount != 0){
			if (position < topCount)
				return VIEW_TYPE_TOP;
			if (position == topCount)
				return VIEW_TYPE_DIVIDER;
		}

		PostContent post = (PostContent)getItem(position);
		return post.images == null || post.images.size() == 0 ? VIEW_TYPE_TEXT : VIEW_TYPE_IMAGE;
	}
	
	@Override
	public int getCount(){
		// For example, 2 top posts and 10 normal posts give 2 + 1 + 10 = 13 rows; with no top
		// posts, no divider is counted.
		return (postList.topPosts.size() == 0 ? 0 : postList.topPosts.size() + 1)
				+ postList.normalPosts.size();
	}
	
	// Top posts come first, then one divider row, then the normal posts.
	@Override
	public Object getItem(int position){
		int topCount = postList.topPosts.size();
		if (topCount == 0) {
			return postList.normalPosts.get(position);
		}
		if (position < topCount){
			return postList.topPosts.get(position);
		}else if (position == topCount)
			return null;
		else
			return postList.normalPosts.get(position - topCount - 1);
	}

	@Override
	public long getItemId(int position){
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		switch (getItemViewType(position)) {
		case VIEW_TYPE_DIVIDER:
			view = getDividerView(position, convertView, parent);
			break;
		case VIEW_TYPE_TOP:
			view = getTopView(position, convertView, parent);
			break;
		case VIEW_TYPE_IMAGE:
			view = getPostView(position, convertView, parent, true);
			break;
		case VIEW_TYPE_PLAIN:
			view = getPostView(position, convertView, parent, false);
			break;
		default:
			view = new View(postList.getContext());
			break;
		}
		return view;
	}
}
