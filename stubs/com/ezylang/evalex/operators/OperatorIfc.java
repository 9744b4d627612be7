// Stand-in for EvalEx 3.5.0's OperatorIfc (the served jar's interface, same members), plus the two shrunk names the
// tree calls: YuwpCAYcQdh6ZbSk = isPrefix, eDlda7eZ0oROJ0iiN7lWb2lwq = isPostfix.
package com.ezylang.evalex.operators;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.Token;

public interface OperatorIfc {
    int OPERATOR_PRECEDENCE_OR = 2;
    int OPERATOR_PRECEDENCE_AND = 4;
    int OPERATOR_PRECEDENCE_EQUALITY = 7;
    int OPERATOR_PRECEDENCE_COMPARISON = 10;
    int OPERATOR_PRECEDENCE_ADDITIVE = 20;
    int OPERATOR_PRECEDENCE_MULTIPLICATIVE = 30;
    int OPERATOR_PRECEDENCE_POWER = 40;
    int OPERATOR_PRECEDENCE_UNARY = 60;
    int OPERATOR_PRECEDENCE_POWER_HIGHER = 80;

    enum OperatorType {
        PREFIX_OPERATOR, POSTFIX_OPERATOR, INFIX_OPERATOR
    }

    int getPrecedence();

    boolean isLeftAssociative();

    boolean isPrefix();

    boolean isPostfix();

    boolean isInfix();

    int getPrecedence(ExpressionConfiguration configuration);

    boolean isOperandLazy();

    EvaluationValue evaluate(Expression expression, Token operatorToken, EvaluationValue... operands) throws EvaluationException;

    default boolean YuwpCAYcQdh6ZbSk() {
        return isPrefix();
    }

    default boolean eDlda7eZ0oROJ0iiN7lWb2lwq() {
        return isPostfix();
    }
}
