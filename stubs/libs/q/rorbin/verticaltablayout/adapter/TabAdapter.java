/*
 * Stand-in for VerticalTabLayout (q.rorbin, not served on Maven Central): only the members this
 * app calls. The library's R class is the project's own src/main/java/q/rorbin/verticaltablayout/R.java.
 */
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

/** Supplies the tabs of a VerticalTabLayout. */
public interface TabAdapter {

    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
