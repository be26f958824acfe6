/*
 * Stand-in for VerticalTabLayout (q.rorbin, not served on Maven Central): only the members this
 * app calls. The library's R class is the project's own src/main/java/q/rorbin/verticaltablayout/R.java.
 */
package q.rorbin.verticaltablayout.widget;

/** A tab's look: its title, icon and badge. */
public interface ITabView {

    /** What the app's tab adapter describes; the stand-in layout titles its tabs from the pages. */
    class TabTitle {
        public static class Builder {
            public Builder setTextColor(int colorSelected, int colorNormal) {
                return this;
            }

            /** In sp. */
            public Builder setTextSize(int sp) {
                return this;
            }

            public Builder setContent(String content) {
                return this;
            }

            public TabTitle build() {
                return new TabTitle();
            }
        }
    }

    class TabIcon {
    }

    class TabBadge {
    }
}
