// Stand-in for JIDE's commercial grid module: thrown when an edited value is refused and editing goes on.
package com.jidesoft.grid;

import com.jidesoft.validation.ValidationResult;

/** Unchecked: it leaves editingStopped, which can declare no checked exception. */
public class EditingNotStoppedException extends RuntimeException {
    private final ValidationResult m_validationResult;

    public EditingNotStoppedException(ValidationResult result) {
        super(result != null ? result.getMessage() : null);
        m_validationResult = result;
    }

    public ValidationResult getValidationResult() {
        return m_validationResult;
    }
}
