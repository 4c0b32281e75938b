package ms.uk.eclipse.core.entity;

public enum Severity {
    /**
     * Day counts are added to the current date when a punishment is issued.
     */
    WARNING("Warning", 7), // 7 days
    MILD("Mild Violation", 30), // 30 days
    REPEATED("Repeated Violation", 90), // 90 days
    SEVERE("Severe Violation", 180), // 180 days
    /**
     * 100000 days (some 270 years) marks a permanent punishment, a date that a DATE column still
     * holds, and getPunishmentTime shows it as "Permanent".
     */
    EXTREMELY_SEVERE("Extremely Severe Violation", 100000); // Permanent

    String name;
    int daysPunishment;

    Severity(String name, int daysPunishment) {
       this.name = name;
       this.daysPunishment = daysPunishment;
    }

    public String getName() {
       return this.name;
    }

    public String getPunishmentTime() {
        // Any count of 10000 or more days is shown as "Permanent". Lower counts are shown as "<n>
        // days".
        return daysPunishment >= 10000 ? "Permanent" : daysPunishment + " days";
    }

    public int getPunishmentTimeDays() {
        return daysPunishment;
    }
}
