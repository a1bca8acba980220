package ru.noties.jlatexmath.android;

public final class R {

    private R() {
    }

    public static final class id {
        public static int center = 2131361941;
        public static int end = 2131362033;
        public static int start = 2131362442;

        private id() {
        }
    }

    public static final class attr {
        public static int jlmv_alignHorizontal = 2130969235;
        public static int jlmv_alignVertical = 2130969236;
        public static int jlmv_background = 2130969237;
        public static int jlmv_latex = 2130969238;
        public static int jlmv_textColor = 2130969239;
        public static int jlmv_textSize = 2130969240;

        private attr() {
        }
    }

    public static final class styleable {
        public static int[] JLatexMathView = {R.attr.jlmv_alignHorizontal, R.attr.jlmv_alignVertical, R.attr.jlmv_background, R.attr.jlmv_latex, R.attr.jlmv_textColor, R.attr.jlmv_textSize};
        public static int JLatexMathView_jlmv_alignHorizontal = 0;
        public static int JLatexMathView_jlmv_alignVertical = 1;
        public static int JLatexMathView_jlmv_background = 2;
        public static int JLatexMathView_jlmv_latex = 3;
        public static int JLatexMathView_jlmv_textColor = 4;
        public static int JLatexMathView_jlmv_textSize = 5;

        private styleable() {
        }
    }
}
