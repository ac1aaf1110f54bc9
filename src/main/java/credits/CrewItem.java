/*
 * Holds one crew entry of a credits JSON payload, with each field bound to a JSON key through
 * Gson's SerializedName. All seven fields are nullable boxed values or strings and are fixed at
 * construction. Value equality, hashing and toString cover every field. Only job, name and
 * profilePath have getters.
 */
package credits;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CrewItem {

    @SerializedName("gender")
    private final Integer gender;

    @SerializedName("credit_id")
    private final String creditId;

    @SerializedName("name")
    private final String name;

    @SerializedName("profile_path")
    private final String profilePath;

    @SerializedName("id")
    private final Integer id;

    @SerializedName("department")
    private final String department;

    @SerializedName("job")
    private final String job;

    /**
     * Mask 127 sets the low seven bits, one per field, so every field becomes null.
     */
    public CrewItem() {
        this(null, null, null, null, null, null, null, 127, null);
    }

    /**
     * Stores each argument as given, with no null checks; any of them may be null.
     */
    public CrewItem(
            Integer gender, String creditId, String name, String profilePath, Integer id, String department, String job) {
        this.gender = gender;
        this.creditId = creditId;
        this.name = name;
        this.profilePath = profilePath;
        this.id = id;
        this.department = department;
        this.job = job;
    }

    // Default-arguments constructor: each set bit of mask replaces the matching argument with null.
    public CrewItem(
            Integer gender,
            String creditId,
            String name,
            String profilePath,
            Integer id,
            String department,
            String job,
            int mask,
            DefaultConstructorMarker marker) {
        // Bits map in argument order: 1 gender, 2 creditId, 4 name, 8 profilePath, 16 id, 32
        // department, 64 job. With mask = 96, department and job become null.
        this(
                (mask & 1) != 0 ? null : gender,
                (mask & 2) != 0 ? null : creditId,
                (mask & 4) != 0 ? null : name,
                (mask & 8) != 0 ? null : profilePath,
                (mask & 16) != 0 ? null : id,
                (mask & 32) != 0 ? null : department,
                (mask & 64) != 0 ? null : job);
    }

    public final String getJob() {
        return this.job;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProfilePath() {
        return this.profilePath;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so two items that lack the same fields can
     * still compare equal.
     */
    public boolean equals(Object obj) {
        // Checks gender first and job last; the first failing Intrinsics.areEqual check returns false.
        if (this == obj) {
            return true;
        }
        // A null obj fails instanceof and returns false.
        if (!(obj instanceof CrewItem)) {
            return false;
        }
        CrewItem crewItem = (CrewItem) obj;
        if (!Intrinsics.areEqual(this.gender, crewItem.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creditId, crewItem.creditId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, crewItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePath, crewItem.profilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, crewItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.department, crewItem.department)) {
            return false;
        }
        return Intrinsics.areEqual(this.job, crewItem.job);
    }

    /**
     * h = (h + fieldHash) * 31 per field, with null as 0 and no multiply after job. With only
     * gender = 1 set, the six multiplies give 31, 961, 29791, 923521, 28629151 and 887503681.
     * Adding 0 for job returns 887503681, which still fits in an int.
     */
    public int hashCode() {
        int hashCode = (this.gender == null ? 0 : this.gender.hashCode()) * 31;
        hashCode = (hashCode + (this.creditId == null ? 0 : this.creditId.hashCode())) * 31;
        hashCode = (hashCode + (this.name == null ? 0 : this.name.hashCode())) * 31;
        hashCode = (hashCode + (this.profilePath == null ? 0 : this.profilePath.hashCode())) * 31;
        hashCode = (hashCode + (this.id == null ? 0 : this.id.hashCode())) * 31;
        hashCode = (hashCode + (this.department == null ? 0 : this.department.hashCode())) * 31;
        return hashCode + (this.job == null ? 0 : this.job.hashCode());
    }

    /**
     * Prints every field in declaration order, with nulls shown as null.
     */
    public String toString() {
        return "CrewItem(gender="
                + this.gender
                + ", creditId="
                + this.creditId
                + ", name="
                + this.name
                + ", profilePath="
                + this.profilePath
                + ", id="
                + this.id
                + ", department="
                + this.department
                + ", job="
                + this.job
                + ")";
    }
}
