package types;

/** The dynamic type: anything from Nothing to Any?. */
public class DynamicType extends FlexibleType {
    public DynamicType(SimpleType lowerBound, SimpleType upperBound) {
        super(lowerBound, upperBound);
    }
}
