// Stand-in for the B4A runtime, which no registry serves: the members that this app calls, on Android's own classes.
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/** A list of single-line rows, each with a value; raises <event>_itemclick(position, value). */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private final SingleLineLayout singleLine = new SingleLineLayout();
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position)[0];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			TextView row = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
			TextView label = singleLine.Label.getObject();
			row.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.getTextSize());
			row.setTextColor(label.getTextColors());
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, singleLine.itemHeight));
			row.setText((CharSequence) getItem(position));
			return row;
		}
	};

	public static class SingleLineLayout {
		public final LabelWrapper Label = new LabelWrapper();
		/**
		 * This starts at 0 and is used as each row's height until setItemHeight sets it; in B4A
		 * the single-line layout starts with a default item height.
		 */
		private int itemHeight;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	public void Initialize(final BA ba, String eventName) {
		final ListView list = new ListView(ba.context);
		singleLine.Label.setObject(new TextView(ba.context));
		list.setAdapter(adapter);
		initialize(ba, list, eventName);
		final String event = eventName.toLowerCase(BA.cul) + "_itemclick";
		if (ba.subExists(event))
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(list, event, position, items.get(position)[1]);
				}
			});
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		items.add(new Object[] {text, value});
		adapter.notifyDataSetChanged();
	}
}
