package unnamed;

/** kotlin's Function1 whose body is apply. */
public interface KeyExtractor extends UnaryFunction {
    Object apply(Object input);

    @Override
    default Object invoke(Object input) {
        return apply(input);
    }
}
