/*
 * Immutable value of eighteen fields: university, kind, course, teacher and student strings, a
 * date and two boolean flags. The full constructor stores each argument unchanged. The other
 * constructor substitutes defaults chosen by a bitmask and always leaves the date empty. copy
 * builds a new instance, taking each field from a source object or from an argument by the same
 * bit layout. toJson writes every field except the date to a JSON string, while equals and
 * hashCode cover all eighteen.
 */
package unnamed;

import org.json.JSONObject;

public final class CoverInfo {
    public static final CoverInfoCompanion Companion = new CoverInfoCompanion();
    public final String universityId;
    public final String universityName;
    public final CoverKind kind;
    public final String department;
    public final String courseCode;
    public final String courseTitle;
    public final String topic;
    public final String number;
    public final String teacherName;
    public final String teacherDesignation;
    public final String teacherDepartment;
    public final String studentName;
    public final String studentId;
    public final String batch;
    public final String section;
    public final String date;
    public final boolean serif;
    public final boolean border;

    /**
     * Stores every argument as given, without validation.
     */
    public CoverInfo(String universityId, String universityName, CoverKind kind,
                     String department, String courseCode, String courseTitle, String topic,
                     String number, String teacherName, String teacherDesignation,
                     String teacherDepartment, String studentName, String studentId,
                     String batch, String section, String date, boolean serif, boolean border) {
        this.universityId = universityId;
        this.universityName = universityName;
        this.kind = kind;
        this.department = department;
        this.courseCode = courseCode;
        this.courseTitle = courseTitle;
        this.topic = topic;
        this.number = number;
        this.teacherName = teacherName;
        this.teacherDesignation = teacherDesignation;
        this.teacherDepartment = teacherDepartment;
        this.studentName = studentName;
        this.studentId = studentId;
        this.batch = batch;
        this.section = section;
        this.date = date;
        this.serif = serif;
        this.border = border;
    }

    // Every field whose bit is set in defaults takes its default value; the date is always empty.
    public CoverInfo(String universityId, String universityName, CoverKind kind,
                     String department, String courseCode, String courseTitle, String topic,
                     String number, String teacherName, String teacherDesignation,
                     String teacherDepartment, String studentName, String studentId,
                     String batch, String section, boolean serif, boolean border, int defaults) {
        // Bit 1 << n stands for the n-th parameter in order: 0x1 id, 0x2 name, 0x4 kind, 0x8
        // through 0x4000 the string fields (which default to empty), 0x10000 serif, 0x20000 border
        // (which default to true). Bit 0x8000, the date's slot, is never read. Example: defaults =
        // 0x6 gives the default name and the ASSIGNMENT kind, and takes the id and everything else
        // from the arguments.
        this((defaults & 1) != 0 ? "diu" : universityId,
                (defaults & 2) != 0 ? "Daffodil International University" : universityName,
                (defaults & 4) != 0 ? CoverKind.ASSIGNMENT : kind,
                (defaults & 8) != 0 ? "" : department,
                (defaults & 0x10) != 0 ? "" : courseCode,
                (defaults & 0x20) != 0 ? "" : courseTitle,
                (defaults & 0x40) != 0 ? "" : topic,
                (defaults & 0x80) != 0 ? "" : number,
                (defaults & 0x100) != 0 ? "" : teacherName,
                (defaults & 0x200) != 0 ? "" : teacherDesignation,
                (defaults & 0x400) != 0 ? "" : teacherDepartment,
                (defaults & 0x800) != 0 ? "" : studentName,
                (defaults & 0x1000) != 0 ? "" : studentId,
                (defaults & 0x2000) != 0 ? "" : batch,
                (defaults & 0x4000) != 0 ? "" : section,
                "",
                (defaults & 0x10000) != 0 ? true : serif,
                (defaults & 0x20000) != 0 ? true : border);
    }

    // Every field whose bit is set in mask is taken from source instead of the argument.
    public static final CoverInfo copy(CoverInfo source,
                                       String universityId, String universityName,
                                       CoverKind kind, String department, String courseCode,
                                       String courseTitle, String topic, String number,
                                       String teacherName, String teacherDesignation,
                                       String teacherDepartment, String studentName,
                                       String studentId, String batch, String section,
                                       String date, boolean serif, boolean border, int mask) {
        // Uses the same bit layout as the defaulting constructor, except that 0x8000 does select
        // the date here. Mask 0 ignores source entirely, 0x3FFFF copies every field of source, and
        // 0x8001 keeps the source's id and date while taking everything else from the arguments.
        return new CoverInfo(
                (mask & 1) != 0 ? source.universityId : universityId,
                (mask & 2) != 0 ? source.universityName : universityName,
                (mask & 4) != 0 ? source.kind : kind,
                (mask & 8) != 0 ? source.department : department,
                (mask & 0x10) != 0 ? source.courseCode : courseCode,
                (mask & 0x20) != 0 ? source.courseTitle : courseTitle,
                (mask & 0x40) != 0 ? source.topic : topic,
                (mask & 0x80) != 0 ? source.number : number,
                (mask & 0x100) != 0 ? source.teacherName : teacherName,
                (mask & 0x200) != 0 ? source.teacherDesignation : teacherDesignation,
                (mask & 0x400) != 0 ? source.teacherDepartment : teacherDepartment,
                (mask & 0x800) != 0 ? source.studentName : studentName,
                (mask & 0x1000) != 0 ? source.studentId : studentId,
                (mask & 0x2000) != 0 ? source.batch : batch,
                (mask & 0x4000) != 0 ? source.section : section,
                (mask & 0x8000) != 0 ? source.date : date,
                (mask & 0x10000) != 0 ? source.serif : serif,
                (mask & 0x20000) != 0 ? source.border : border
        );
    }

    @Override public String toString() {
        // Lists all eighteen fields in declaration order, in the form CoverInfo(name=value, ...).
        return "CoverInfo(universityId=" + universityId +
                ", universityName=" + universityName +
                ", kind=" + kind +
                ", department=" + department +
                ", courseCode=" + courseCode +
                ", courseTitle=" + courseTitle +
                ", topic=" + topic +
                ", number=" + number +
                ", teacherName=" + teacherName +
                ", teacherDesignation=" + teacherDesignation +
                ", teacherDepartment=" + teacherDepartment +
                ", studentName=" + studentName +
                ", studentId=" + studentId +
                ", batch=" + batch +
                ", section=" + section +
                ", date=" + date +
                ", serif=" + serif +
                ", border=" + border + ")";
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        // Any object that is not a CoverInfo, including null, is unequal.
        if (!(other instanceof CoverInfo)) return false;
        var that = (CoverInfo) other;
        // Strings are compared field by field with the null-tolerant helper, and the first
        // mismatch returns false.
        if (!NullSafeObjects.areEqual(this.universityId, that.universityId)) return false;
        if (!NullSafeObjects.areEqual(this.universityName, that.universityName)) return false;
        // kind is an enum constant, so an identity comparison is enough.
        if (this.kind != that.kind) return false;
        if (!NullSafeObjects.areEqual(this.department, that.department)) return false;
        if (!NullSafeObjects.areEqual(this.courseCode, that.courseCode)) return false;
        if (!NullSafeObjects.areEqual(this.courseTitle, that.courseTitle)) return false;
        if (!NullSafeObjects.areEqual(this.topic, that.topic)) return false;
        if (!NullSafeObjects.areEqual(this.number, that.number)) return false;
        if (!NullSafeObjects.areEqual(this.teacherName, that.teacherName)) return false;
        if (!NullSafeObjects.areEqual(this.teacherDesignation, that.teacherDesignation)) return false;
        if (!NullSafeObjects.areEqual(this.teacherDepartment, that.teacherDepartment)) return false;
        if (!NullSafeObjects.areEqual(this.studentName, that.studentName)) return false;
        if (!NullSafeObjects.areEqual(this.studentId, that.studentId)) return false;
        if (!NullSafeObjects.areEqual(this.batch, that.batch)) return false;
        if (!NullSafeObjects.areEqual(this.section, that.section)) return false;
        if (!NullSafeObjects.areEqual(this.date, that.date)) return false;
        if (this.serif != that.serif) return false;
        return this.border == that.border;
    }

    @Override public int hashCode() {
        // Polynomial hash with multiplier 31 over all fields in declaration order. Each reference
        // field is dereferenced, so every one must be non-null when hashing.
        int r = universityId.hashCode();
        r = 31 * r + universityName.hashCode();
        r = 31 * r + kind.hashCode();
        r = 31 * r + department.hashCode();
        r = 31 * r + courseCode.hashCode();
        r = 31 * r + courseTitle.hashCode();
        r = 31 * r + topic.hashCode();
        r = 31 * r + number.hashCode();
        r = 31 * r + teacherName.hashCode();
        r = 31 * r + teacherDesignation.hashCode();
        r = 31 * r + teacherDepartment.hashCode();
        r = 31 * r + studentName.hashCode();
        r = 31 * r + studentId.hashCode();
        r = 31 * r + batch.hashCode();
        r = 31 * r + section.hashCode();
        r = 31 * r + date.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        r = 31 * r + Boolean.hashCode(serif);
        r = 31 * r + Boolean.hashCode(border);
        return r;
    }

    // The date is not serialized.
    public final String toJson() {
        // Any throwable raised while building the JSON goes through rethrow unchanged, whether
        // checked or not.
        try {
            JSONObject o = new JSONObject();
            o.put("universityId", universityId);
            o.put("universityName", universityName);
            // kind is written as its enum constant name, not its ordinal.
            o.put("kind", kind.name());
            o.put("department", department);
            o.put("courseCode", courseCode);
            o.put("courseTitle", courseTitle);
            o.put("topic", topic);
            o.put("number", number);
            o.put("teacherName", teacherName);
            o.put("teacherDesignation", teacherDesignation);
            o.put("teacherDepartment", teacherDepartment);
            o.put("studentName", studentName);
            o.put("studentId", studentId);
            o.put("batch", batch);
            o.put("section", section);
            o.put("serif", serif);
            o.put("border", border);
            return o.toString();
        } catch (Throwable e) {
            // The throw is never reached because rethrow always throws; it tells the compiler that
            // this path ends.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased at run time,
        // so the cast cannot fail and the original exception object propagates.
        throw (T) thrown;
    }
}
