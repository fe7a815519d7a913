/*
 * Holds a solver goal row as a list of variables that carry nine-slot strength vectors instead of
 * single coefficients. updateFromRow folds a pivot's defining row into the goal by scaling and
 * merging strength vectors, adds to the constant and then drops the pivot. addVariable and
 * removeVariable keep the list and each variable's inGoal flag in step. findPivotColumn picks the
 * variable with the most negative strengths, compared from the top slot down. tempRow is shared
 * scratch: updateFromRow, toString and findPivotColumn each overwrite its variable field, so it
 * holds nothing between calls.
 */
package unnamed;

import java.util.Arrays;

public final class PriorityGoalRow extends LinearRow {

    /**
     * Only the first size entries are live; removal shifts later entries left, so slots beyond
     * size can still hold old references.
     */
    public SolverVariable[] variables;
    public SolverVariable[] sortedVariables;
    public int size;
    public ApiKeyInfo tempRow;

    public PriorityGoalRow(EventDispatcher eventDispatcher) {
        super(eventDispatcher);
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void updateFromRow(LinearSystem system, LinearRow targetRow, boolean removeFromDefinition) {
        // A target row without a pivot variable leaves the goal unchanged.
        SolverVariable rowPivot = targetRow.variable;
        if (rowPivot == null) {
            return;
        }
        RowVariables rowVariables = targetRow.rowVariables;
        int variablesInTarget = rowVariables.getCurrentSize();
        for (int i = 0; i < variablesInTarget; i++) {
            SolverVariable solverVariable = rowVariables.getVariable(i);
            float value = rowVariables.getVariableValue(i);
            ApiKeyInfo accessor = this.tempRow;
            accessor.variable = solverVariable;
            // A variable already in the goal gets the pivot's strengths times its coefficient
            // added slot by slot, and sums under 0.0001 in magnitude snap to zero. Example: slot
            // strength 0.5, pivot strength 2 and coefficient -0.25 give 0.5 - 0.5 = 0.
            if (solverVariable.inGoal) {
                boolean allAreSmall = true;
                for (int j = 0; j < 9; j++) {
                    float[] strengths = ((SolverVariable) accessor.variable).strengthVector;
                    strengths[j] = strengths[j] + (rowPivot.strengthVector[j] * value);
                    if (Math.abs(((SolverVariable) accessor.variable).strengthVector[j]) < 0.0001F) {
                        ((SolverVariable) accessor.variable).strengthVector[j] = 0.0f;
                    } else {
                        allAreSmall = false;
                    }
                }
                // When all nine slots end at zero the variable no longer contributes, so it is
                // removed through the accessor's row.
                if (allAreSmall) {
                    ((PriorityGoalRow) accessor.row).removeVariable((SolverVariable) accessor.variable);
                }
            } else {
                // A variable new to the goal has its whole vector overwritten with the pivot's
                // strengths times the coefficient, with tiny products zeroed, before it is
                // appended.
                for (int j2 = 0; j2 < 9; j2++) {
                    float pivotStrength = rowPivot.strengthVector[j2];
                    if (pivotStrength != 0.0f) {
                        float strength = value * pivotStrength;
                        if (Math.abs(strength) < 0.0001F) {
                            strength = 0.0f;
                        }
                        ((SolverVariable) accessor.variable).strengthVector[j2] = strength;
                    } else {
                        ((SolverVariable) accessor.variable).strengthVector[j2] = 0.0f;
                    }
                }
                addVariable(solverVariable);
            }
            // The constant grows by the target row's constant times this entry's coefficient, once
            // per entry.
            this.constantValue += targetRow.constantValue * value;
        }
        // The pivot is dropped last, after its row has been folded in.
        removeVariable(rowPivot);
    }


    public final void addVariable(SolverVariable solverVariable) {
        // When the array is full its length doubles, e.g. 8 slots become 16 before the ninth
        // variable is stored.
        if (this.size + 1 > this.variables.length) {
            this.variables = Arrays.copyOf(this.variables, this.variables.length * 2);
            this.sortedVariables = Arrays.copyOf(this.variables, this.variables.length * 2);
        }
        // The variable goes to the end of the list; both paths below then flag it inGoal and
        // register it with this row through addToRow.
        this.variables[this.size] = solverVariable;
        this.size++;
        if (this.size <= 1 || this.variables[this.size - 1].id <= solverVariable.id) {
            solverVariable.inGoal = true;
            solverVariable.addToRow(this);
            return;
        }
        for (int i = 0; i < this.size; i++) {
            this.sortedVariables[i] = this.variables[i];
        }
        Arrays.sort(this.sortedVariables, 0, this.size, new VariableComparator(0, this));
        for (int i2 = 0; i2 < this.size; i2++) {
            this.variables[i2] = this.sortedVariables[i2];
        }
        solverVariable.inGoal = true;
        solverVariable.addToRow(this);
    }


    public final void removeVariable(SolverVariable variable) {
        // The search is by identity and only the first match is removed; an absent variable leaves
        // the row untouched.
        for (int i = 0; i < this.size; i++) {
            if (this.variables[i] == variable) {
                int i2 = i;
                // Entries after the match shift left one slot, so the live prefix stays contiguous
                // and keeps its order.
                while (true) {
                    if (i2 >= this.size - 1) {
                        break;
                    }
                    int i3 = i2 + 1;
                    SolverVariable[] solverVariableArr = this.variables;
                    solverVariableArr[i2] = solverVariableArr[i3];
                    i2 = i3;
                }
                this.size--;
                // Clearing inGoal lets updateFromRow treat the variable as new if it comes back.
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        String result = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.size; i++) {
            SolverVariable variable = this.variables[i];
            ApiKeyInfo accessor = this.tempRow;
            accessor.variable = variable;
            result = result + accessor + " ";
        }
        return result;
    }

    @Override
    public final SolverVariable findPivotColumn(boolean[] zero) {
        int index = -1;
        for (int i = 0; i < this.size; i++) {
            SolverVariable variable = this.variables[i];
            // Variables whose id is marked in zero are skipped entirely.
            if (!zero[variable.id]) {
                ApiKeyInfo accessor = this.tempRow;
                accessor.variable = variable;
                if (index == -1) {
                    // the first non-zero strength from the top decides whether the variable qualifies
                    int k = 8;
                    while (true) {
                        if (k >= 0) {
                            float value = ((SolverVariable) accessor.variable).strengthVector[k];
                            // A positive top value rejects the variable, and a vector of all zeros
                            // runs past slot 0 and is rejected too.
                            if (value > 0.0f) {
                                break;
                            } else if (value < 0.0f) {
                                index = i;
                                break;
                            } else {
                                k--;
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    // strengths are compared from the top down against the current candidate
                    SolverVariable vIndex = this.variables[index];
                    int k2 = 8;
                    while (true) {
                        if (k2 < 0) {
                            break;
                        }
                        float indexStrength = vIndex.strengthVector[k2];
                        float strength = ((SolverVariable) accessor.variable).strengthVector[k2];
                        if (strength == indexStrength) {
                            k2--;
                        } else {
                            // The first differing slot decides and the smaller value wins, so ties
                            // keep the earlier variable. Example: candidate A has slot 8 at 0 and
                            // slot 2 at -1, B has slot 8 at -0.5, so B wins at slot 8.
                            if (strength < indexStrength) {
                                index = i;
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Null means no variable has a negative leading strength.
        if (index == -1) {
            return null;
        }
        return this.variables[index];
    }
}
