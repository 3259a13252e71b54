package unnamed

typealias KeyUnwrapException = org.bouncycastle.operator.OperatorException
