// Stand-in for Minecraft 1.20.1's Positioner and its Impl: margins and relative placement. Impl has
// each method under its own name returning class_7848 and under the class_7847 name (javac's bridge).
package net.minecraft;

/**
 * Of the game's alignment shortcuts only left and right are here; the centre, top and bottom ones
 * are absent.
 */
public interface class_7847 {
    static class_7847 method_46481() {
        return new class_7848();
    }

    class_7848 method_46480();

    class_7847 method_46478();

    default class_7847 method_46461() {
        return method_46462(0.0F);
    }

    default class_7847 method_46470() {
        return method_46462(1.0F);
    }

    class_7847 method_46462(float relativeX);

    class_7847 method_46468(float relativeY);

    class_7847 method_46463(float x, float y);

    class_7847 method_46464(int value);

    class_7847 method_46465(int x, int y);

    class_7847 method_46466(int left, int top, int right, int bottom);

    class_7847 method_46469(int marginLeft);

    class_7847 method_46471(int marginTop);

    class_7847 method_46473(int marginRight);

    class_7847 method_46475(int marginBottom);

    class_7847 method_46477(int marginX);

    class_7847 method_46479(int marginY);

    class class_7848 implements class_7847 {
        public int field_40778;
        public int field_40779;
        public int field_40780;
        public int field_40781;
        public float field_40782;
        public float field_40783;

        public class_7848() {
        }

        public class_7848(class_7848 original) {
            this.field_40778 = original.field_40778;
            this.field_40779 = original.field_40779;
            this.field_40780 = original.field_40780;
            this.field_40781 = original.field_40781;
            this.field_40782 = original.field_40782;
            this.field_40783 = original.field_40783;
        }

        public class_7848 method_46489() {
            return new class_7848(this);
        }

        public class_7848 method_46482(float x, float y) {
            this.field_40782 = x;
            this.field_40783 = y;
            return this;
        }

        public class_7848 method_46485(float relativeX) {
            this.field_40782 = relativeX;
            return this;
        }

        public class_7848 method_46486(float relativeY) {
            this.field_40783 = relativeY;
            return this;
        }

        public class_7848 method_46487(int value) {
            return method_46483(value, value);
        }

        public class_7848 method_46483(int x, int y) {
            return method_46493(x).method_46494(y);
        }

        public class_7848 method_46484(int left, int top, int right, int bottom) {
            return method_46488(left).method_46491(right).method_46490(top).method_46492(bottom);
        }

        public class_7848 method_46488(int marginLeft) {
            this.field_40778 = marginLeft;
            return this;
        }

        public class_7848 method_46490(int marginTop) {
            this.field_40779 = marginTop;
            return this;
        }

        public class_7848 method_46491(int marginRight) {
            this.field_40780 = marginRight;
            return this;
        }

        public class_7848 method_46492(int marginBottom) {
            this.field_40781 = marginBottom;
            return this;
        }

        public class_7848 method_46493(int marginX) {
            return method_46488(marginX).method_46491(marginX);
        }

        public class_7848 method_46494(int marginY) {
            return method_46490(marginY).method_46492(marginY);
        }

        @Override
        public class_7848 method_46480() {
            return this;
        }

        @Override
        public class_7847 method_46478() {
            return method_46489();
        }

        @Override
        public class_7847 method_46462(float relativeX) {
            return method_46485(relativeX);
        }

        @Override
        public class_7847 method_46468(float relativeY) {
            return method_46486(relativeY);
        }

        @Override
        public class_7847 method_46463(float x, float y) {
            return method_46482(x, y);
        }

        @Override
        public class_7847 method_46464(int value) {
            return method_46487(value);
        }

        @Override
        public class_7847 method_46465(int x, int y) {
            return method_46483(x, y);
        }

        @Override
        public class_7847 method_46466(int left, int top, int right, int bottom) {
            return method_46484(left, top, right, bottom);
        }

        @Override
        public class_7847 method_46469(int marginLeft) {
            return method_46488(marginLeft);
        }

        @Override
        public class_7847 method_46471(int marginTop) {
            return method_46490(marginTop);
        }

        @Override
        public class_7847 method_46473(int marginRight) {
            return method_46491(marginRight);
        }

        @Override
        public class_7847 method_46475(int marginBottom) {
            return method_46492(marginBottom);
        }

        @Override
        public class_7847 method_46477(int marginX) {
            return method_46493(marginX);
        }

        @Override
        public class_7847 method_46479(int marginY) {
            return method_46494(marginY);
        }
    }
}
