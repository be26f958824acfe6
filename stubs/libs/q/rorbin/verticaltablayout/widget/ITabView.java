/*
 * Stand-in for VerticalTabLayout (q.rorbin, not served on Maven Central): only the members this
 * app calls. The library's R class is the project's own src/main/java/q/rorbin/verticaltablayout/R.java.
 */
package q.rorbin.verticaltablayout.widget;

/** A tab's look: its title, icon and badge. */
public interface ITabView {

    class TabTitle {
        final int colorSelected;
        final int colorNormal;
        final int textSize;
        final String content;

        private TabTitle(Builder builder) {
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
            textSize = builder.textSize;
            content = builder.content;
        }

        public static class Builder {
            private int colorSelected;
            private int colorNormal;
            private int textSize = 16;
            private String content = "";

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            /** In sp. */
            public Builder setTextSize(int sp) {
                textSize = sp;
                return this;
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    class TabIcon {
    }

    class TabBadge {
    }
}
