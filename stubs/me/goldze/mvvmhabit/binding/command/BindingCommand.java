// Stand-in for the MVVMHabit library: a command bound from a layout (a click, a refresh) that
// runs the BindingAction it was built with when the binding adapter executes it.
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    /** Runs the action; a command built without one does nothing. */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
