/*
 * Stand-in for CountdownView (cn.iwgang, not served on Maven Central): only the members this app
 * calls.
 */
package cn.iwgang.countdownview;

/** Colours set at run time: of the suffixes between the numbers, and of the numbers' background. */
public class DynamicConfig {

    final Integer suffixTextColor;
    final BackgroundInfo backgroundInfo;

    private DynamicConfig(Builder builder) {
        suffixTextColor = builder.suffixTextColor;
        backgroundInfo = builder.backgroundInfo;
    }

    public static class Builder {
        private Integer suffixTextColor;
        private BackgroundInfo backgroundInfo;

        public Builder setSuffixTextColor(int color) {
            suffixTextColor = color;
            return this;
        }

        public Builder setBackgroundInfo(BackgroundInfo info) {
            backgroundInfo = info;
            return this;
        }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }

    public static class BackgroundInfo {
        Integer color;

        public BackgroundInfo setColor(int color) {
            this.color = color;
            return this;
        }
    }
}
