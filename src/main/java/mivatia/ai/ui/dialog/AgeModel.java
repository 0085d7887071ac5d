/*
 * Immutable value that pairs ageStrRes with an age, and is compared and hashed by both fields
 * together.
 */
package mivatia.ai.ui.dialog;

public final /* data */ class AgeModel {
    public final int ageStrRes;
    public final int age;

    public AgeModel(int ageStrRes, int age) {
        this.ageStrRes = ageStrRes;
        this.age = age;
    }

    @Override
    public final String toString() {
        return "AgeModel(ageStrRes=" + this.ageStrRes + ", age=" + this.age + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgeModel)) {
            return false;
        }
        AgeModel ageModel = (AgeModel) obj;
        return this.ageStrRes == ageModel.ageStrRes && this.age == ageModel.age;
    }

    @Override
    public final int hashCode() {
        // For example, ageStrRes 2 and age 18 give 2*31+18 = 80. Models equal under equals always
        // get the same hash.
        return (this.ageStrRes * 31) + this.age;
    }
}
