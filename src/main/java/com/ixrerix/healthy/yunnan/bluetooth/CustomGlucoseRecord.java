/*
 * Mutable glucose reading with public fields and no checks: it is filled either field by field
 * after the empty constructor or all at once, and the nested MeasurementContext is attached only
 * by the nine-argument constructor. No method here reads or converts the values.
 */
package com.ixrerix.healthy.yunnan.bluetooth;

/**
 * Glucose measurement record with optional measurement context.
 */
public class CustomGlucoseRecord {
    /**
     * Only defined here; no code in this class compares unit with these values.
     */
    public static final int UNIT_kgpl = 0x00;
    public static final int UNIT_molpl = 0x01;



    public int sequenceNumber;
    public long time;
    public int timeOffset;
    public float glucoseConcentration;
    public int unit;
    public int type;
    public int sampleLocation;
    public int status;
    /**
     * Stays null unless the nine-argument constructor or a caller sets it, so readers must handle
     * a reading without context.
     */
    public MeasurementContext context;

    /**
     * Leaves every number at zero and context null, for filling field by field.
     */
    public CustomGlucoseRecord() {

    }

    /**
     * Same as the next constructor but without context, which stays null.
     */
    public CustomGlucoseRecord(int sequenceNumber, long time, int timeOffset,
                               float glucoseConcentration, int unit, int type,
                               int sampleLocation, int status) {
        this.sequenceNumber = sequenceNumber;
        this.time = time;
        this.timeOffset = timeOffset;
        this.glucoseConcentration = glucoseConcentration;
        this.unit = unit;
        this.type = type;
        this.sampleLocation = sampleLocation;
        this.status = status;
    }

    public CustomGlucoseRecord(int sequenceNumber, long time, int timeOffset,
                               float glucoseConcentration, int unit, int type,
                               int sampleLocation, int status, MeasurementContext context) {
        this.sequenceNumber = sequenceNumber;
        this.time = time;
        this.timeOffset = timeOffset;
        this.glucoseConcentration = glucoseConcentration;
        this.unit = unit;
        this.type = type;
        this.sampleLocation = sampleLocation;
        this.status = status;
        this.context = context;
    }

    /**
     * Optional context for a reading, built the same two ways: empty with all zeros, or with all
     * eleven values at once.
     */
    public static class MeasurementContext {
        /**
         * Defined only; the constructors here do not refer to them.
         */
        public static final int UNIT_kg = 0x00;
        public static final int UNIT_l = 0x01;

        public int carbohydrateId;
        public float carbohydrateUnits;
        public int meal;
        public int tester;
        public int health;
        public int exerciseDuration;
        public int exerciseIntensity;
        public int medicationId;
        public float medicationQuantity;
        public int medicationUnit;
        public float HbA1c;

        public MeasurementContext() {

        }

        public MeasurementContext(int carbohydrateId, float carbohydrateUnits,
                                  int meal, int tester, int health, int exerciseDuration,
                                  int exerciseIntensity, int medicationId,
                                  float medicationQuantity, int medicationUnit, float HbA1c) {
            this.carbohydrateId = carbohydrateId;
            this.carbohydrateUnits = carbohydrateUnits;
            this.meal = meal;
            this.tester = tester;
            this.health = health;
            this.exerciseDuration = exerciseDuration;
            this.exerciseIntensity = exerciseIntensity;
            this.medicationId = medicationId;
            this.medicationQuantity = medicationQuantity;
            this.medicationUnit = medicationUnit;
            this.HbA1c = HbA1c;
        }
    }
}
