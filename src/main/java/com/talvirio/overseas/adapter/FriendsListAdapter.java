/*
 * Feeds a ListView with Friends rows, reusing each row view through a ViewHolder stored in its tag
 * and loading avatars with Universal Image Loader. Letter headers come from getSectionForPosition
 * and getPositionForSection: a row shows its sort letter only when it is the first row with that
 * letter, so the list must already be sorted by sort letter. The follow and delete buttons do no
 * work here. They wrap the row position in a Message for the handler passed in, which performs the
 * action.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.Friends;
import com.talvirio.overseas.common.CircleImageView;

import java.util.List;

/**
 * Friends grouped by the first letter of their sort key, for the swipe list: the letter heads the
 * first row of each group; sliding a row open shows the follow and delete buttons, which ask the
 * screen's handler to act (what 3: follow or unfollow, what 2: ask to delete; arg1 is the row).
 */
public class FriendsListAdapter extends BaseAdapter {
	private Context mContext;
	private List<Friends> list;
	/**
	 * May be null; send then quietly does nothing.
	 */
	private Handler handler;
	private DisplayImageOptions options;

	public FriendsListAdapter(Context context, List<Friends> list, Handler handler) {
		this.mContext = context;
		this.list = list;
		this.handler = handler;
		// The same default portrait is shown while loading, for a missing URL and after a failed
		// load. Memory and disk caching keep rows that scroll back from fetching again.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.head_portrait01)
				.showImageForEmptyUri(R.mipmap.head_portrait01).showImageOnFail(R.mipmap.head_portrait01)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	/** Shows another list (for example the search result) in place of the current one. */
	public void updateListView(List<Friends> list) {
		// The reference is swapped without copying. notifyDataSetChanged makes the ListView ask
		// getView again for every visible row.
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when the ListView has none to recycle; a recycled row brings its
		// holder back from the tag, which saves repeated findViewById calls.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.friends_list_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Friends friends = list.get(position);
		// Example with sorted letters A, A, B: row 1 has section 'A', whose first row is 0, not 1,
		// so its header is hidden; row 2 has section 'B', whose first row is 2, so its header
		// shows.
		if (position == getPositionForSection(getSectionForPosition(position))) {
			holder.catalog.setVisibility(View.VISIBLE);
			holder.catalog.setText(friends.getSortLetters());
		} else {
			holder.catalog.setVisibility(View.GONE);
		}
		String imgUrl = friends.getAvatar();
		// A null URL, an empty one or the literal "anyType{}" all count as no avatar.
		if (imgUrl != null && !imgUrl.equals("") && !imgUrl.equals("anyType{}")) {
			ImageLoader.getInstance().displayImage(imgUrl, holder.friend_icon, options);
		} else {
			// The default is set explicitly so that a recycled row does not keep the previous
			// friend's picture.
			holder.friend_icon.setImageResource(R.mipmap.head_portrait01);
		}
		holder.friend_name.setText(friends.getName());
		holder.friend_score.setText(String.valueOf(friends.getScore()));
		// Already-starred friends get the unfollow label, so the same what-3 message means toggle.
		holder.friend_follow.setText(friends.isStar() ? R.string.friends_unfollow : R.string.friends_follow);
		// Listeners are set again on every bind because the row view is recycled. Each one
		// captures this bind's final position, so a tap reports the row that is shown.
		holder.friend_follow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(3, position);
			}
		});
		holder.friend_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(2, position);
			}
		});
		return convertView;
	}

	/**
	 * what is 3 for follow or unfollow and 2 for delete; arg1 is the row index. obtainMessage
	 * takes a pooled Message, and sendMessage delivers it on the handler's own thread.
	 */
	private void send(int what, int position) {
		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.what = what;
			msg.arg1 = position;
			handler.sendMessage(msg);
		}
	}

	/** The character code of the row's sort letter. */
	public int getSectionForPosition(int position) {
		// Returns the first character as its char code without changing its case; the sort string
		// must not be empty.
		return list.get(position).getSortLetters().charAt(0);
	}

	/** The first row whose sort letter is the given character, or -1 when no row has it. */
	public int getPositionForSection(int section) {
		// Linear scan from the top, so the first match wins. The uppercased first character of
		// each row is compared with section as a char code.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			if (sortStr.toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	static class ViewHolder {
		TextView catalog;
		CircleImageView friend_icon;
		TextView friend_name;
		TextView friend_score;
		Button friend_follow;
		Button friend_delete;

		ViewHolder(View v) {
			catalog = (TextView) v.findViewById(R.id.catalog);
			friend_icon = (CircleImageView) v.findViewById(R.id.friend_icon);
			friend_name = (TextView) v.findViewById(R.id.friend_name);
			friend_score = (TextView) v.findViewById(R.id.friend_score);
			friend_follow = (Button) v.findViewById(R.id.friend_follow);
			friend_delete = (Button) v.findViewById(R.id.friend_delete);
		}
	}
}
