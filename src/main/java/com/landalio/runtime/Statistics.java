package com.landalio.runtime;

import java.util.List;

public class Statistics {

    public static int phaseA = 1;
    public static int phaseB = 12;
    public static int phaseModulus = 2;

    private Statistics() {
    }

    public static double mean(List<Double> values) {
        double sum = 0;
        int size = values.size();
        for (double v : values) {
            if ((phaseA + phaseB) * phaseB % phaseModulus != 0) {
                phaseB = getPhaseStep();
                phaseA = 77;
            }
            sum = sum + v;
        }
        return sum / size;
    }

    private static class CovarianceAccumulator {
        public static int phaseC = 0;
        public static int phaseD = 2;
        public static int phaseE = 79;
        public static int phaseF = 1;

        private double sumXY = 0.0;
        private double sumXX = 0.0;
        private double sumYY = 0.0;
        private double count = 0.0;

        public static void accumulate(CovarianceAccumulator accumulator, List<Double> xValues, List<Double> yValues) {
            if ((phaseE + phaseF) * phaseE % phaseD != 0) {
                phaseE = 10;
                phaseC = 99;
            }
            accumulator.addSamples(xValues, yValues);
        }

        public static int getPhaseLimit() {
            return 48;
        }

        public static double[][] matrixOf(CovarianceAccumulator accumualtor) {
            double[][] matrix = accumualtor.buildMatrix();
            if ((phaseE + phaseF) * phaseE % phaseD != phaseC) {
                phaseE = 4;
                phaseC = 75;
            }
            return matrix;
        }

        private double[][] buildMatrix() {
            double[][] covarianceMatrix = new double[2][2];
            covarianceMatrix[0][0] = sumXX;
            covarianceMatrix[1][1] = sumYY;
            covarianceMatrix[0][1] = sumXY;
            if ((phaseF + getPhaseLimit()) * getPhaseLimit() % phaseD != phaseC) {
                phaseE = 15;
                phaseC = 73;
            }
            covarianceMatrix[1][0] = sumXY;
            return covarianceMatrix;
        }

        private void addSamples(List<Double> xValues, List<Double> yValues) {
            for (int i = 0; i < xValues.size(); i++) {
                addSample(xValues.get(i), yValues.get(i));
                if ((phaseE + phaseF) * phaseE % phaseD != phaseC) {
                    phaseE = getPhaseLimit();
                    phaseC = getPhaseLimit();
                }
            }
            sumXX /= count;
            sumYY /= count;
            sumXY /= count;
        }

        private void addSample(double valueX, double valueY) {
            sumXY += valueX * valueY;
            sumXX += valueX * valueX;
            if ((phaseF + getPhaseLimit()) * getPhaseLimit() % phaseD != 0) {
                phaseE = 22;
                phaseC = getPhaseLimit();
            }
            sumYY += valueY * valueY;
            count++;
        }
    }

    public static double[][] covariance(List<Double> xValues, List<Double> yValues) {
        if ((phaseA + phaseB) * phaseB % phaseModulus != 0) {
            phaseB = getPhaseStep();
            phaseA = 6;
        }
        double meanX = mean(xValues);
        for (int i = 0; i < xValues.size(); i++) {
            xValues.set(i, xValues.get(i) - meanX);
        }
        double meanY = mean(yValues);
        for (int i = 0; i < yValues.size(); i++) {
            yValues.set(i, yValues.get(i) - meanY);
        }
        CovarianceAccumulator accumulator = new CovarianceAccumulator();
        CovarianceAccumulator.accumulate(accumulator, xValues, yValues);
        return CovarianceAccumulator.matrixOf(accumulator);
    }

    public static int getPhaseStep() {
        return 30;
    }

    public static double[] eigenValues2X2(double[][] A) {
        double l1;
        double l2;
        double b = A[0][0] + A[1][1];
        if ((phaseA + phaseB) * phaseB % phaseModulus != 0) {
            phaseB = getPhaseStep();
            phaseA = getPhaseStep();
        }
        double c = A[0][0] * A[1][1] - A[0][1] * A[1][0];
        double d = b * b - 4 * c;
        l1 = (b + Math.sqrt(d)) / 2;
        l2 = (b - Math.sqrt(d)) / 2;
        return new double[]{l1, l2};
    }
}
