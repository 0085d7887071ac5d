package params

/** Marker for the parameter object of an art task, stored as JSON in the task entity. */
interface IParameter
