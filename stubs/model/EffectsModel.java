// Stand-in for the video engine's (com.alvaza) effects of a template layer: each effect's type,
// subtype, name and properties.
package model;

import java.util.ArrayList;
import java.util.List;

import animatable.AnimatableColorValue;
import animatable.AnimatableFloatValue;
import animatable.AnimatablePointValue;

public class EffectsModel {
    private final List<Effect> mEffects;

    public EffectsModel(List<Effect> effects) {
        mEffects = effects;
    }

    public List<Effect> getEffects() {
        return mEffects;
    }

    public static class Effect {
        private final int mType;
        private final int mSubType;
        private final String mName;
        private final List<Property> mProperties;

        public Effect(int type, int subType, String name, List<Property> properties) {
            mType = type;
            mSubType = subType;
            mName = name;
            mProperties = properties == null ? new ArrayList<>() : properties;
        }

        public int getType() {
            return mType;
        }

        public int getSubType() {
            return mSubType;
        }

        /** Whether the effect's name contains the given name. */
        public boolean matches(String name) {
            return mName != null && mName.contains(name);
        }

        public List<Property> getProperties() {
            return mProperties;
        }

        public Property findProperty(String name) {
            for (Property property : mProperties) {
                if (name.equals(property.getName())) {
                    return property;
                }
            }
            return null;
        }
    }

    public abstract static class Property {
        private final String mName;

        protected Property(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }

    public static class FloatProperty extends Property {
        private final AnimatableFloatValue mValue;

        public FloatProperty(String name, AnimatableFloatValue value) {
            super(name);
            mValue = value;
        }

        public AnimatableFloatValue getValue() {
            return mValue;
        }
    }

    public static class PointProperty extends Property {
        private final AnimatablePointValue mValue;

        public PointProperty(String name, AnimatablePointValue value) {
            super(name);
            mValue = value;
        }

        public AnimatablePointValue getValue() {
            return mValue;
        }
    }

    public static class ColorProperty extends Property {
        private final float[] mValue;

        public ColorProperty(String name, float[] value) {
            super(name);
            mValue = value;
        }

        public float[] getValue() {
            return mValue;
        }
    }

    public static class AnimatedColorProperty extends Property {
        private final AnimatableColorValue mValue;

        public AnimatedColorProperty(String name, AnimatableColorValue value) {
            super(name);
            mValue = value;
        }

        public AnimatableColorValue getValue() {
            return mValue;
        }
    }

    public static class BooleanProperty extends Property {
        private final boolean mValue;

        public BooleanProperty(String name, boolean value) {
            super(name);
            mValue = value;
        }

        public boolean getValue() {
            return mValue;
        }
    }
}
