/*
 * Adds no members of its own beyond those of BaseFunction.
 */
package unnamed;

public interface ParamFunction extends BaseFunction {}
