// Stand-in for the MVVMHabit library: the no-argument action that a BindingCommand runs.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
